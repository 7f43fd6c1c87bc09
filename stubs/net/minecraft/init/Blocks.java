// Host stand-in for Minecraft 1.7.10's vanilla blocks: only those the mod and its runs use.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.BlockHopper;
import net.minecraft.block.material.Material;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;

public class Blocks {
   public static final Block field_150350_a = register("air", new Block(Material.field_151579_a) {
      public boolean func_149662_c() {
         return false;
      }

      public int func_149745_a(java.util.Random random) {
         return 0;
      }
   });
   /**
    * Stone, the slab and the furnace are plain Blocks here, not Minecraft's own block classes.
    */
   public static final Block field_150348_b = register("stone", new Block(Material.field_151576_e));
   public static final Block field_150333_U = register("stone_slab", new Block(Material.field_151576_e));
   public static final Block field_150366_p = register("iron_ore", new Block(Material.field_151576_e));
   public static final Block field_150402_ci = register("coal_block", new Block(Material.field_151576_e));
   public static final Block field_150417_aV = register("stonebrick", new Block(Material.field_151576_e));
   public static final Block field_150438_bZ = register("hopper", new BlockHopper());
   public static final Block field_150460_al = register("furnace", new Block(Material.field_151576_e));

   private static Block register(String name, Block block) {
      block.func_149663_c(name);
      Block.field_149771_c.func_82595_a("minecraft:" + name, block);
      if (!name.equals("air")) {
         Item.field_150901_e.func_82595_a("minecraft:" + name, new ItemBlock(block));
      }
      return block;
   }
}
