/*
 * Holds the mod's one config switch, EnableNEIHandler, and fills it from a plain text file when
 * load runs. Other code reads the public static field, so it only holds the file's value after
 * load has run. A missing file is created holding the current default. An IOException is logged
 * and leaves the default in place.
 */
package norsabex;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

public class MCH_Config {
   public static final MCH_Config.ConfigPrm EnableNEIHandler = new MCH_Config.ConfigPrm("EnableNEIHandler", true);

   /**
    * Reads "name = value" lines. A missing file is written with the defaults.
    */
   public static void load(File file) {
      try {
         if (!file.exists()) {
            // The parent folders are created first so that the write below can succeed on a fresh
            // install.
            file.getAbsoluteFile().getParentFile().mkdirs();
            Files.write(file.toPath(), Collections.singletonList(EnableNEIHandler.name + " = " + EnableNEIHandler.prmBool), StandardCharsets.UTF_8);
            return;
         }

         for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
            // The split limit of 2 keeps any further "=" inside the value. For example,
            // "EnableNEIHandler = false" gives "EnableNEIHandler " and " false", and both halves
            // are trimmed; lines without "=" or with another name are skipped.
            String[] pair = line.split("=", 2);
            if (pair.length == 2 && pair[0].trim().equals(EnableNEIHandler.name)) {
               // parseBoolean yields true only for "true" in any letter case, so any other text
               // turns the switch off. When the name appears on several lines, the last one wins.
               EnableNEIHandler.prmBool = Boolean.parseBoolean(pair[1].trim());
            }
         }
      } catch (IOException failure) {
         MCH_Lib.Log("Config %s unreadable, defaults kept: %s", file, failure);
      }
   }

   public static class ConfigPrm {
      public final String name;
      public boolean prmBool;

      public ConfigPrm(String name, boolean value) {
         this.name = name;
         this.prmBool = value;
      }
   }
}
