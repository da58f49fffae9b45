/*
 * Reports any installed package whose name is in a fixed set of package names, with no signature
 * or permission test. Unlike the other checkers it takes no executor and no DAO, so scan() and
 * checkPackage() do their work on whichever thread calls them. The report text comes from
 * resources read in the constructor, and each hit produces one reportThreat call with the package
 * name.
 */
package app.scan;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.telbevo.tdm.R;

import app.threats.ThreatDetector;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TerminalAppChecker implements PackageChecker {

    /**
     * Lookups are exact, case-sensitive matches on the whole package name; an entry does not cover
     * packages that merely share its prefix, so each related package needs an entry of its own.
     */
    public static final Set<String> TERMINAL_DENYLIST = new HashSet<>();
    static {
        TERMINAL_DENYLIST.add("alexdev.androidterm");
        TERMINAL_DENYLIST.add("com.termux");
        TERMINAL_DENYLIST.add("com.termoneplus");
        TERMINAL_DENYLIST.add("com.arc.shellterminalemulator");
        TERMINAL_DENYLIST.add("samdev.materialterminal");
        TERMINAL_DENYLIST.add("com.ddm.qute");
        TERMINAL_DENYLIST.add("com.topickoo.terminal_emulator");
        TERMINAL_DENYLIST.add("com.termulator");
        TERMINAL_DENYLIST.add("com.jamiestore.rootchecker");
        TERMINAL_DENYLIST.add("com.csgroup.terminal");
        TERMINAL_DENYLIST.add("ccc71.te");
        TERMINAL_DENYLIST.add("sysandroid.command.terminal.pro.int");
        TERMINAL_DENYLIST.add("com.almunt.terminaltoolbox");
        TERMINAL_DENYLIST.add("com.quinndev.terminal");
        TERMINAL_DENYLIST.add("com.robindev.android.usbterminal.free");
        TERMINAL_DENYLIST.add("io.greenscreens.terminal");
        TERMINAL_DENYLIST.add("com.invarsystems.terminalemulator");
        TERMINAL_DENYLIST.add("com.hascoding.terminal");
        TERMINAL_DENYLIST.add("burrows.apps.busybox");
        TERMINAL_DENYLIST.add("com.termux.api");
        TERMINAL_DENYLIST.add("com.termuwux");
        TERMINAL_DENYLIST.add("com.bigsoft.bigterm");
        TERMINAL_DENYLIST.add("a.o.s.p.terminal");
        TERMINAL_DENYLIST.add("com.staylinked.AndroidClient");
        TERMINAL_DENYLIST.add("root.shell.android.terminal.emulator");
        TERMINAL_DENYLIST.add("green_green_avk.anotherterm");
        TERMINAL_DENYLIST.add("de.hp.terminalshortcutdemo");
        TERMINAL_DENYLIST.add("ru.meefik.wshell");
        TERMINAL_DENYLIST.add("de.casey_dev.serial_wifi_terminal");
        TERMINAL_DENYLIST.add("com.vagoscorp.virtualterminal");
        TERMINAL_DENYLIST.add("com.da.terminal");
        TERMINAL_DENYLIST.add("com.appliedvanilla.terminal98");
        TERMINAL_DENYLIST.add("rgt.terminalhacker");
        TERMINAL_DENYLIST.add("taylordev.sample.example");
        TERMINAL_DENYLIST.add("sw.programme.te");
        TERMINAL_DENYLIST.add("androidt.altict.com");
        TERMINAL_DENYLIST.add("com.sonelli.juicessh");
        TERMINAL_DENYLIST.add("com.hatflabs.btt");
        TERMINAL_DENYLIST.add("org.connectbot");
        TERMINAL_DENYLIST.add("de.hp.terminalshortcut");
        TERMINAL_DENYLIST.add("io.github.morgandev.terminallauncher");
        TERMINAL_DENYLIST.add("com.termux.styling");
        TERMINAL_DENYLIST.add("com.coolbase.commandpromptcommands");
        TERMINAL_DENYLIST.add("com.server.auditor.ssh.client");
        TERMINAL_DENYLIST.add("get.the.solution.AdbApp");
        TERMINAL_DENYLIST.add("pw.rileydev.shellexecuter");
        TERMINAL_DENYLIST.add("blmgapp.com.termapp");
        TERMINAL_DENYLIST.add("ru.meefik.linuxdeploy");
        TERMINAL_DENYLIST.add("com.ucconnect.mixconadapter");
        TERMINAL_DENYLIST.add("com.xsquarestudio.terminuxterminal");
    }

    public final Context context;
    public final String threatName;
    public final String description;

    @Override // app.scan.PackageChecker
    public void scan() {
        // Runs on the calling thread, so PackageScanner.scan() waits here until the whole package
        // list has been fetched and compared.
        PackageManager pm = this.context.getPackageManager();
        // Flags 0 fetch no extra data, since only package names are compared.
        List<PackageInfo> installedPackages = pm.getInstalledPackages(0);
        for (PackageInfo packageInfo : installedPackages) {
            String name = packageInfo.packageName;
            if (TERMINAL_DENYLIST.contains(name)) {
                // Each matching package gives one report per scan call.
                ThreatDetector.instance.reportThreat(name, this.threatName, this.description);
            }
        }
    }

    @Override // app.scan.PackageChecker
    public void checkPackage(String packageName) {
        // No PackageManager lookup is made, so a listed name matches even if the package is no
        // longer installed when this runs.
        if (TERMINAL_DENYLIST.contains(packageName)) {
            ThreatDetector.instance.reportThreat(packageName, this.threatName, this.description);
        }
    }

    /**
     * The resource strings are resolved once here, so a locale change after construction does not
     * alter the text of later reports.
     */
    public TerminalAppChecker(Context context) {
        this.context = context;
        this.threatName = context.getString(R.string.threat_pkg_denylist);
        this.description = context.getString(R.string.desc_pkg_denylist);
    }
}
