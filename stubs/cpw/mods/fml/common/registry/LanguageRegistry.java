// Host stand-in for FML's LanguageRegistry: the one language table, the game's own keys first.
package cpw.mods.fml.common.registry;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class LanguageRegistry {
   private static final LanguageRegistry INSTANCE = new LanguageRegistry();
   private final Properties table = new Properties();

   private LanguageRegistry() {
      this.loadLocalization("/assets/minecraft/lang/en_US.lang", "en_US", false);
   }

   public static LanguageRegistry instance() {
      return INSTANCE;
   }

   /** Reads key=value lines from the class path. */
   public void loadLocalization(String path, String lang, boolean isXML) {
      // Ignores lang and isXML and throws on a missing file, where FML keys by language and only
      // logs.
      InputStream in = LanguageRegistry.class.getResourceAsStream(path);
      if (in == null) {
         throw new IllegalArgumentException("No language file " + path);
      }
      try {
         this.table.load(new InputStreamReader(in, StandardCharsets.UTF_8));
         in.close();
      } catch (IOException failure) {
         throw new RuntimeException(failure);
      }
   }

   public String translate(String key) {
      return this.table.getProperty(key);
   }
}
