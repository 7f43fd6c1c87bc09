// Host stand-in for FML's GameRegistry: blocks, items and tile entities under "modid:name", and recipes.
package cpw.mods.fml.common.registry;

import cpw.mods.fml.common.Loader;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.tileentity.TileEntity;

public class GameRegistry {
   /** With no item class, the block has no item. */
   public static Block registerBlock(Block block, Class<? extends ItemBlock> itemClass, String name) {
      String id = Loader.activeModId() + ":" + name;
      Block.field_149771_c.func_82595_a(id, block);
      if (itemClass != null) {
         try {
            Item.field_150901_e.func_82595_a(id, itemClass.getConstructor(Block.class).newInstance(block));
         } catch (ReflectiveOperationException failure) {
            throw new RuntimeException("Cannot create the item of block " + id, failure);
         }
      }
      return block;
   }

   public static void registerItem(Item item, String name) {
      Item.field_150901_e.func_82595_a(Loader.activeModId() + ":" + name, item);
   }

   public static void registerTileEntity(Class<? extends TileEntity> type, String id) {
      TileEntity.func_145826_a(type, id);
   }

   public static void addRecipe(IRecipe recipe) {
      CraftingManager.func_77594_a().func_77592_b().add(recipe);
   }

   public static Item findItem(String modid, String name) {
      return (Item)Item.field_150901_e.func_82594_a(modid + ":" + name);
   }
}
