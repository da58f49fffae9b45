package text.search;

import core.StringsRoot;

public class StringsBase extends StringsRoot {
}
