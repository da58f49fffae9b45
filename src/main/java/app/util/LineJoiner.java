/*
 * Joins appended lines into one string, putting a newline between them.
 */
package app.util;

public class LineJoiner {
  
  public int lineCount = 0;
  
  public LineJoiner() {
    builder = new StringBuilder();
  }
  
  // A StringBuilder for kind 1 and the no-arg constructor, otherwise the raw String
  public Object builder;
  
  public LineJoiner (String init,int kind) {
    switch (kind) {
      case 1 : builder = new StringBuilder(init); break;
      default : builder = init; break;
    }
  }
  
  public void appendLine(CharSequence word) {
    // A newline goes before every line except the first. Appending a then b gives a, newline, b,
    // while kind 1 with init x followed by a gives xa.
    if (lineCount != 0) {
      ((StringBuilder) builder).append('\n');
    }
    ((StringBuilder) builder).append(word);
    lineCount += 1;
  }
  
  public String build() {
    return ((StringBuilder) builder).toString();
  }

}
