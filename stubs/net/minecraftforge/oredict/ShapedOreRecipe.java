// Host stand-in for Forge 1.7.10's ShapedOreRecipe: rows, then a key char and an ItemStack, Item, Block or ore name
// for each; an ore name's cell holds that name's registered stacks.
package net.minecraftforge.oredict;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;

public class ShapedOreRecipe implements IRecipe {
   private final ItemStack output;
   private final Object[] input;
   private final int width;

   public ShapedOreRecipe(ItemStack result, Object... recipe) {
      this.output = result.func_77946_l();
      int rows = 0;
      // A leading mirror Boolean or a String[] shape is not read, unlike Forge.
      while (rows < recipe.length && recipe[rows] instanceof String) {
         ++rows;
      }
      Map<Character, Object> keys = new HashMap<Character, Object>();
      for (int i = rows; i + 1 < recipe.length; i += 2) {
         Object value = recipe[i + 1];
         if (value instanceof Item) {
            value = new ItemStack((Item)value);
         } else if (value instanceof Block) {
            value = new ItemStack((Block)value, 1, OreDictionary.WILDCARD_VALUE);
         } else if (value instanceof String) {
            value = OreDictionary.getOres((String)value);
         } else if (!(value instanceof ItemStack)) {
            throw new RuntimeException("Invalid shaped ore recipe: " + value);
         }
         keys.put((Character)recipe[i], value);
      }
      // Row lengths go unchecked here; Forge throws when the rows' total length is not width times
      // row count.
      this.width = rows == 0 ? 0 : ((String)recipe[0]).length();
      this.input = new Object[this.width * rows];
      for (int row = 0; row < rows; ++row) {
         String line = (String)recipe[row];
         for (int column = 0; column < line.length(); ++column) {
            this.input[row * this.width + column] = keys.get(line.charAt(column));
         }
      }
   }

   public ItemStack func_77571_b() {
      return this.output;
   }

   public Object[] getInput() {
      return this.input;
   }
}
