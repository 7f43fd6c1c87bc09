/*
 * Prints a String.format message to standard output behind the mod's prefix.
 */
package norsabex;

public class MCH_Lib {
   public static void Log(String format, Object... args) {
      System.out.println("[norsabex] " + String.format(format, args));
   }
}
