/*
 * Pairs a name from the item list with the Item registered for it.
 */
package norsabex.item;

import net.minecraft.item.Item;

public class MCH_ItemInfo {
   public final String name;
   public Item item;

   public MCH_ItemInfo(String name) {
      this.name = name;
   }
}
