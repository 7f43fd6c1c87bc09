/*
 * Builds the mod's plain items from a class-path list during preInit and keeps them in a static
 * map by name. load must run before get; until then, and for unknown names, get returns null.
 */
package norsabex.item;

import cpw.mods.fml.common.registry.GameRegistry;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.Item;

/**
 * The mod's own items by name, one for each line of assets/norsabex/items.txt.
 */
public class MCH_ItemInfoManager {
   private static final Map<String, MCH_ItemInfo> INFOS = new HashMap<String, MCH_ItemInfo>();

   public static MCH_ItemInfo get(String name) {
      return INFOS.get(name);
   }

   /**
    * Creates and registers one Item for each name in the data file.
    */
   public static void load() {
      try (BufferedReader reader = new BufferedReader(new InputStreamReader(
            MCH_ItemInfoManager.class.getResourceAsStream("/assets/norsabex/items.txt"), StandardCharsets.UTF_8))) {
         // The loop reads until readLine returns null at the end of the resource.
         for (String name = reader.readLine(); name != null; name = reader.readLine()) {
            name = name.trim();
            // Blank lines and lines starting with "#" are skipped. The trimmed name is both the
            // item's unlocalized name and its registry name.
            if (!name.isEmpty() && !name.startsWith("#")) {
               MCH_ItemInfo info = new MCH_ItemInfo(name);
               info.item = new Item().func_77655_b(name);
               GameRegistry.registerItem(info.item, name);
               // A name listed twice replaces the earlier map entry.
               INFOS.put(name, info);
            }
         }
      } catch (IOException failure) {
         // A read failure stops the load with an unchecked exception instead of leaving a partial
         // item set.
         throw new IllegalStateException("Cannot read the item list", failure);
      }
   }
}
