/*
 * Runs the host's Start entry point with the console captured and checks what it prints and
 * writes. The printed output must include the default NEI config line, the blocks, the tile
 * entities, the crafting outputs, and the NEI handlers and catalysts, in order. Without another
 * mod's steel, the steel input must stay an ItemStack and eight casts must exist. A second test
 * loads MCH_MOD in an isolated class loader that refuses client classes.
 */
package norsabex;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Paths;

import norsabex.compat.MCH_MaterialCompat;
import norsabex.metallurgy.MCH_Metallurgy;
import norsabexhost.Start;

import org.junit.Test;

import net.minecraft.item.ItemStack;

public class StartTest {
   @Test
   public void theStartRegistersTheMachinesRecipesAndNeiHandlers() throws Exception {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      PrintStream console = System.out;
      // Printed lines are captured in UTF-8, and finally restores the console even if main throws.
      System.setOut(new PrintStream(out, true, "UTF-8"));
      try {
         Start.main(new String[0]);
      } finally {
         System.setOut(console);
      }
      String printed = out.toString("UTF-8");
      // The path is relative to the working directory, where Start writes its config.
      assertTrue(new String(Files.readAllBytes(Paths.get("run/config/norsabex.cfg")), "UTF-8").startsWith("EnableNEIHandler = true"));
      for (String name : new String[]{"blast_furnace", "steel_foundry", "metallurgy_part", "lightblock"}) {
         // (?s) lets .* span lines, [^\n]* keeps the name on the blocks line, and [,\]] makes the
         // name end at a list separator so a longer name with the same prefix cannot match.
         assertTrue(name, printed.matches("(?s).*blocks: \\[[^\\n]*norsabex:" + name + "[,\\]].*"));
      }
      assertTrue(printed.contains("tile entities: [norsabex:blast_furnace, norsabex:metallurgy_part, norsabex:steel_foundry]"));
      assertTrue(printed.contains("crafting output: Blast Furnace\ncrafting output: Steel Foundry\n"));
      assertTrue(printed.contains("NEI handler: Vehicle Ammunition\nNEI handler: Blast Furnace\nNEI handler: Steel Foundry\n"));
      assertTrue(printed.contains("NEI catalyst: Blast Furnace for norsabex.blast_furnace\nNEI catalyst: Steel Foundry for norsabex.steel_casting"));
      // Without another mod's steel, the steel stays private: only the mod's own counts.
      assertTrue(MCH_MaterialCompat.recipeInput(new ItemStack(MCH_Metallurgy.steelItem())) instanceof ItemStack);
      // Eight casts here, against seven when hbm owns steel.
      assertEquals(8, MCH_Metallurgy.casts().size());
   }

   @Test
   public void aDedicatedServerWithoutTheClientClassesLoadsTheMod() throws Exception {
      URL classes = MCH_MOD.class.getProtectionDomain().getCodeSource().getLocation();
      // A null parent stops delegation to the application class loader, so classes come only from
      // the bootstrap loader and the mod's code location.
      ClassLoader server = new URLClassLoader(new URL[]{classes}, null) {
         @Override
         protected Class<?> findClass(String name) throws ClassNotFoundException {
            // Any net.minecraft.client class is refused, so loading and initialising MCH_MOD must
            // not need one.
            if (name.startsWith("net.minecraft.client.")) {
               throw new ClassNotFoundException(name);
            }
            return super.findClass(name);
         }
      };
      // FML's first step: the mod's class is loaded, and so checked, before any of its events runs.
      Class.forName(MCH_MOD.class.getName(), true, server);
   }
}
