/*
 * Empty superclass of StringSearch, with no members of its own.
 */
package text.search;

public class StringsBase {
}
