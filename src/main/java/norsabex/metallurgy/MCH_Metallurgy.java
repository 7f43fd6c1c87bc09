/*
 * Static hub for both metallurgy machines. It holds their timing and capacity constants, registers
 * their blocks and tiles, and adds their recipes. It also provides the iron, fuel and steel tests
 * that the tiles use. register() creates the blocks, and registerRecipes() depends on those blocks
 * existing. That second call resolves the steel item and each cast's output by name and builds the
 * active cast list. Before registerRecipes runs, the steel item is null, casts() is empty and
 * canProduceSteel() returns false.
 */
package norsabex.metallurgy;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.common.registry.LanguageRegistry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import norsabex.compat.MCH_MaterialCompat;
import norsabex.item.MCH_ItemInfo;
import norsabex.item.MCH_ItemInfoManager;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;
import net.minecraftforge.oredict.ShapedOreRecipe;

public final class MCH_Metallurgy {
   /**
    * Ticks per step: 300 per steel in the furnace, 21 per melted item and 100 per cast in the
    * foundry. MAX_FUEL caps furnace fuel points, MAX_HEAT is the heat one coal gives, and
    * MAX_STEEL caps the foundry's pool.
    */
   public static final int BLAST_TICKS = 300;
   public static final int MELT_TICKS = 21;
   public static final int CAST_TICKS = 100;
   public static final int MAX_FUEL = 256;
   public static final int MAX_HEAT = 4;
   public static final int MAX_STEEL = 32;
   public static MCH_MetallurgyBlock blastFurnace;
   public static MCH_MetallurgyBlock foundry;
   public static MCH_MetallurgyPartBlock part;
   /**
    * Each cast pairs an item name with the pool steel it consumes.
    */
   private static final Cast[] CASTS = new Cast[]{new Cast("item.ingot_steel", 1), new Cast("grate", 3), new Cast("largespring", 3), new Cast("lap", 5), new Cast("shiphull1", 15), new Cast("basicmechanicparts", 4), new Cast("rims", 3), new Cast("tanktrackpiece", 2)};
   private static List<Cast> activeCasts = Collections.emptyList();
   private static Item steelItem;
   /**
    * The steel recipe input from MCH_MaterialCompat. When it is a String, isSteel treats it as an
    * ore dictionary name.
    */
   private static Object steelInput;

   private MCH_Metallurgy() {
   }

   public static void register() {
      LanguageRegistry.instance().loadLocalization("/assets/norsabex/metallurgy/en_US.lang", "en_US", false);
      blastFurnace = new MCH_MetallurgyBlock(false);
      foundry = new MCH_MetallurgyBlock(true);
      part = new MCH_MetallurgyPartBlock();
      GameRegistry.registerBlock(blastFurnace, MCH_MetallurgyItemBlock.class, "blast_furnace");
      GameRegistry.registerBlock(foundry, MCH_MetallurgyItemBlock.class, "steel_foundry");
      GameRegistry.registerBlock(part, null, "metallurgy_part");
      GameRegistry.registerTileEntity(MCH_BlastFurnaceTile.class, "norsabex:blast_furnace");
      GameRegistry.registerTileEntity(MCH_FoundryTile.class, "norsabex:steel_foundry");
      GameRegistry.registerTileEntity(MCH_MetallurgyPartTile.class, "norsabex:metallurgy_part");
   }

   public static void registerRecipes() {
      // The steel item is resolved first because canProduceSteel, used while filtering casts,
      // depends on it.
      steelItem = item("item.ingot_steel");
      if (steelItem != null) {
         steelInput = MCH_MaterialCompat.recipeInput(new ItemStack(steelItem));
      }

      List<Cast> active = new ArrayList<>();

      for (Cast cast : CASTS) {
         cast.item = item(cast.name);
         // A cast becomes active once its item resolves. The steel ingot cast also requires that
         // steel output is allowed.
         if (cast.item != null && (!cast.name.equals("item.ingot_steel") || canProduceSteel())) {
            active.add(cast);
         }
      }

      activeCasts = Collections.unmodifiableList(active);
      GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(blastFurnace), new Object[]{"BIB", "BIB", "BFB", 'B', Blocks.field_150417_aV, 'I', "ingotIron", 'F', Blocks.field_150460_al}));
      Item steel = steelItem();
      // The foundry recipe uses steel, so it is added only when the steel item exists.
      if (steel != null) {
         GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(foundry), new Object[]{"IBI", "SFS", "SDS", 'I', "ingotIron", 'B', Items.field_151133_ar, 'S', MCH_MaterialCompat.recipeInput(new ItemStack(steel)), 'F', Blocks.field_150460_al, 'D', new ItemStack(Blocks.field_150333_U, 1, 0)}));
      }

   }

   public static Item item(String name) {
      MCH_ItemInfo info = MCH_ItemInfoManager.get(name);
      return info == null ? null : info.item;
   }

   public static Item steelItem() {
      return steelItem;
   }

   public static boolean canProduceSteel() {
      Item steel = steelItem();
      return steel != null && MCH_MaterialCompat.allowOutput(steel);
   }

   /**
    * Checks every cast, active or not. A null item returns early, so outputs still null before
    * registerRecipes never match it.
    */
   public static boolean isCastOnly(Item item) {
      if (item == null) {
         return false;
      } else {
         for (Cast cast : CASTS) {
            if (cast.output() == item) {
               return true;
            }
         }

         return false;
      }
   }

   public static List<Cast> casts() {
      return activeCasts;
   }

   public static Cast cast(String name) {
      for (Cast cast : activeCasts) {
         if (cast.name.equals(name)) {
            return cast;
         }
      }

      return null;
   }

   /**
    * True for the two items compared directly, or for anything registered in the ore dictionary as
    * ingotIron or oreIron.
    */
   public static boolean isIron(ItemStack stack) {
      if (stack == null) {
         return false;
      } else if (stack.func_77973_b() != Items.field_151042_j && stack.func_77973_b() != Item.func_150898_a(Blocks.field_150366_p)) {
         for (int id : OreDictionary.getOreIDs(stack)) {
            String name = OreDictionary.getOreName(id);
            if (name.equals("ingotIron") || name.equals("oreIron")) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   /**
    * Coal is worth 4 points and the block item 36; anything else returns 0, which means it is not
    * a fuel.
    */
   public static int fuelValue(ItemStack stack) {
      if (stack == null) {
         return 0;
      } else if (stack.func_77973_b() == Items.field_151044_h) {
         return 4;
      } else {
         return stack.func_77973_b() == Item.func_150898_a(Blocks.field_150402_ci) ? 36 : 0;
      }
   }

   public static boolean isSteel(ItemStack stack) {
      Item steel = steelItem();
      if (steel != null && stack != null) {
         // With an ore dictionary name, any registered entry matches, compared non-strictly.
         // Otherwise only the exact steel item with damage 0 matches.
         if (steelInput instanceof String) {
            for (ItemStack candidate : OreDictionary.getOres((String)steelInput)) {
               if (OreDictionary.itemMatches(candidate, stack, false)) {
                  return true;
               }
            }

            return false;
         } else {
            return stack.func_77973_b() == steel && stack.func_77960_j() == 0;
         }
      } else {
         return false;
      }
   }

   public static final class Cast {
      public final String name;
      public final int steel;
      private Item item;

      private Cast(String name, int steel) {
         this.name = name;
         this.steel = steel;
      }

      public Item output() {
         return this.item;
      }

      public ItemStack stack() {
         return new ItemStack(this.output());
      }
   }
}
