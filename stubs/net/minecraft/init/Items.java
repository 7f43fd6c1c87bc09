// Host stand-in for Minecraft 1.7.10's vanilla items: only those the mod uses.
package net.minecraft.init;

import net.minecraft.item.Item;

public class Items {
   public static final Item field_151042_j = register("iron_ingot", new Item());
   public static final Item field_151044_h = register("coal", new Item());
   public static final Item field_151133_ar = register("bucket", new Item().func_77625_d(16));

   private static Item register(String name, Item item) {
      item.func_77655_b(name);
      Item.field_150901_e.func_82595_a("minecraft:" + name, item);
      return item;
   }
}
