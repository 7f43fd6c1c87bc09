// Host stand-in for Minecraft 1.7.10's Container: slots, listeners and the shift-click merge.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public abstract class Container {
   public List<Slot> field_75151_b = new ArrayList<Slot>();
   public int field_75152_c;
   protected List<ICrafting> field_75149_d = new ArrayList<ICrafting>();

   protected Slot func_75146_a(Slot slot) {
      slot.field_75222_d = this.field_75151_b.size();
      this.field_75151_b.add(slot);
      return slot;
   }

   public void func_75132_a(ICrafting crafter) {
      this.field_75149_d.add(crafter);
      this.func_75142_b();
   }

   /**
    * Empty here; Minecraft's version compares every slot with its last copy and sends changes to
    * the listeners.
    */
   public void func_75142_b() {
   }

   public void func_75137_b(int id, int value) {
   }

   public boolean func_75140_a(EntityPlayer player, int button) {
      return false;
   }

   public abstract boolean func_75145_c(EntityPlayer player);

   /**
    * Returns null; Minecraft's default returns the stack in that slot.
    */
   public ItemStack func_82846_b(EntityPlayer player, int index) {
      return null;
   }

   /** Moves the stack into slots from..to-1: first onto equal stacks, then into the first empty slot. */
   protected boolean func_75135_a(ItemStack stack, int from, int to, boolean backwards) {
      boolean moved = false;
      int max = stack.func_77976_d();
      for (int n = 0; n < to - from && stack.field_77994_a > 0 && max > 1; ++n) {
         Slot slot = this.field_75151_b.get(backwards ? to - 1 - n : from + n);
         ItemStack other = slot.func_75211_c();
         if (other != null && other.func_77969_a(stack) && ItemStack.func_77970_a(other, stack) && other.field_77994_a < max) {
            int move = Math.min(stack.field_77994_a, max - other.field_77994_a);
            other.field_77994_a += move;
            stack.field_77994_a -= move;
            slot.func_75218_e();
            moved = true;
         }
      }
      for (int n = 0; n < to - from && stack.field_77994_a > 0; ++n) {
         Slot slot = this.field_75151_b.get(backwards ? to - 1 - n : from + n);
         if (slot.func_75211_c() == null) {
            slot.func_75215_d(stack.func_77946_l());
            stack.field_77994_a = 0;
            moved = true;
         }
      }
      return moved;
   }
}
