// Host stand-in for NEI's PositionedStack: one stack, or alternatives that NEI cycles through, at a place.
package codechicken.nei;

import java.util.List;

import net.minecraft.item.ItemStack;

public class PositionedStack {
   public final ItemStack[] items;
   public ItemStack item;
   public final int relx;
   public final int rely;

   public PositionedStack(Object object, int x, int y) {
      this.items = object instanceof ItemStack ? new ItemStack[]{(ItemStack)object}
         : object instanceof List ? ((List<?>)object).toArray(new ItemStack[0]) : (ItemStack[])object;
      this.item = this.items.length == 0 ? null : this.items[0];
      this.relx = x;
      this.rely = y;
   }

   public void setPermutationToRender(int index) {
      this.item = this.items[index];
   }
}
