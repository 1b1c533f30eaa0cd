/*
 * Pairs a count string with a suffix string; toString joins them with nothing in between.
 */
package app.duplicate;

public class CountSuffix {
     public String count;
     public String suffix;

     public CountSuffix(final String count, final String suffix) {
          this.count = count;
          this.suffix = suffix;
     }

     @Override
     public String toString() {
          return count + suffix;
     }
}
