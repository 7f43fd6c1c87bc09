// The README's example, the host's part and no more: it loads the mod as FML does, on the client side (after the
// hbm stand-in when given the argument "hbm"), calls NEI's loadConfig, and prints what was registered.
package norsabexhost;

import codechicken.nei.api.API;
import codechicken.nei.recipe.TemplateRecipeHandler;

import com.hbm.main.MainRegistry;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.relauncher.Side;

import java.io.File;
import java.util.Arrays;
import java.util.Map;

import norsabex.MCH_MOD;
import norsabex.nei.NEIMCHeliConfig;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.tileentity.TileEntity;

public class Start {
   public static void main(String[] args) throws Exception {
      File config = new File("run/config");
      if (Arrays.asList(args).contains("hbm")) {
         Loader.load(Side.CLIENT, config, MainRegistry.class, MCH_MOD.class);
      } else {
         Loader.load(Side.CLIENT, config, MCH_MOD.class);
      }
      new NEIMCHeliConfig().loadConfig();
      System.out.println("blocks: " + Block.field_149771_c.func_148742_b());
      System.out.println("items: " + Item.field_150901_e.func_148742_b());
      System.out.println("tile entities: " + TileEntity.mappings().keySet());
      for (IRecipe recipe : CraftingManager.func_77594_a().func_77592_b()) {
         System.out.println("crafting output: " + recipe.func_77571_b().func_82833_r());
      }
      for (TemplateRecipeHandler handler : API.recipeHandlers) {
         System.out.println("NEI handler: " + handler.getRecipeName());
      }
      for (Map.Entry<ItemStack, String> catalyst : API.catalysts.entrySet()) {
         System.out.println("NEI catalyst: " + catalyst.getKey().func_82833_r() + " for " + catalyst.getValue());
      }
   }
}
