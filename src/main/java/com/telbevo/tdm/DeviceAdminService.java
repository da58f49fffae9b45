/*
 * Declares an empty subclass of the platform DeviceAdminService with no behaviour of its own.
 */
package com.telbevo.tdm;

public class DeviceAdminService extends android.app.admin.DeviceAdminService {
}
