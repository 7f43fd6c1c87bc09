// Host stand-in for Minecraft 1.7.10's I18n: a key from the loaded language table, formatted with its arguments;
// an unknown key reads as itself.
package net.minecraft.client.resources;

import cpw.mods.fml.common.registry.LanguageRegistry;

public class I18n {
   public static String func_135052_a(String key, Object... args) {
      String text = LanguageRegistry.instance().translate(key);
      return text == null ? key : String.format(text, args);
   }
}
