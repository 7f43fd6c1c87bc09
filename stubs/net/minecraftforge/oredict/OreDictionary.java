// Host stand-in for Forge 1.7.10's ore dictionary: stacks registered under shared names.
package net.minecraftforge.oredict;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;

public class OreDictionary {
   public static final int WILDCARD_VALUE = Short.MAX_VALUE;
   private static final List<String> NAMES = new ArrayList<String>();
   private static final Map<String, ArrayList<ItemStack>> ORES = new LinkedHashMap<String, ArrayList<ItemStack>>();

   static {
      // Forge's own entries for the vanilla items that the mod reads.
      registerOre("ingotIron", new ItemStack(Items.field_151042_j));
      registerOre("oreIron", new ItemStack(Blocks.field_150366_p));
   }

   public static void registerOre(String name, ItemStack stack) {
      // Any name is stored, "Unknown" included, and no event is posted; Forge skips "Unknown" and
      // posts an OreRegisterEvent.
      getOres(name).add(stack.func_77946_l());
   }

   public static ArrayList<ItemStack> getOres(String name) {
      ArrayList<ItemStack> ores = ORES.get(name);
      if (ores == null) {
         ores = new ArrayList<ItemStack>();
         ORES.put(name, ores);
         NAMES.add(name);
      }
      return ores;
   }

   public static int[] getOreIDs(ItemStack stack) {
      List<Integer> ids = new ArrayList<Integer>();
      for (int id = 0; id < NAMES.size(); ++id) {
         for (ItemStack ore : ORES.get(NAMES.get(id))) {
            if (itemMatches(ore, stack, false)) {
               ids.add(id);
               break;
            }
         }
      }
      int[] result = new int[ids.size()];
      for (int i = 0; i < result.length; ++i) {
         result[i] = ids.get(i);
      }
      return result;
   }

   public static String getOreName(int id) {
      return id >= 0 && id < NAMES.size() ? NAMES.get(id) : "Unknown";
   }

   /** The same item, and the same damage unless the target takes any (not strict). */
   public static boolean itemMatches(ItemStack target, ItemStack input, boolean strict) {
      if (target == null || input == null) {
         // Two nulls match here; Forge's check lets them through to a call that throws.
         return target == input;
      }
      return target.func_77973_b() == input.func_77973_b()
         && (target.func_77960_j() == WILDCARD_VALUE && !strict || target.func_77960_j() == input.func_77960_j());
   }
}
