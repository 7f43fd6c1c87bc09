/*
 * Container shared by both metallurgy tiles. It lays out machine slots by tile type, followed by
 * the player inventory, and sends the tile's integer fields to listeners whenever they change.
 * Those values are applied on the client through receiveField. Button clicks are routed to foundry
 * mold changes, and shift-clicks move stacks between the machine and the player.
 */
package norsabex.metallurgy;

import java.util.Arrays;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ICrafting;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class MCH_MetallurgyContainer extends Container {
   public final MCH_MetallurgyTile tile;
   private int[] previous;

   public MCH_MetallurgyContainer(InventoryPlayer player, MCH_MetallurgyTile tile) {
      this.tile = tile;
      // Blast furnace: inputs 0–2 and outputs 3–5 in a row, with fuel below. Other tiles get slots
      // 0, 1 and 2.
      if (tile instanceof MCH_BlastFurnaceTile) {
         for(int i = 0; i < 3; ++i) {
            this.machineSlot(i, 26 + i * 18, 30);
         }

         for(int i = 0; i < 3; ++i) {
            this.machineSlot(3 + i, 98 + i * 18, 30);
         }

         this.machineSlot(6, 44, 66);
      } else {
         this.machineSlot(0, 44, 30);
         this.machineSlot(1, 44, 66);
         this.machineSlot(2, 116, 66);
      }

      for(int i = 0; i < 3; ++i) {
         for(int column = 0; column < 9; ++column) {
            // Player slots 9–35 form three rows, followed by hotbar slots 0–8. Machine slots come
            // first, so an index below the tile's size means a machine slot.
            this.func_75146_a(new Slot(player, column + i * 9 + 9, 8 + column * 18, 112 + i * 18));
         }
      }

      for(int i = 0; i < 9; ++i) {
         this.func_75146_a(new Slot(player, i, 8 + i * 18, 170));
      }

      this.previous = new int[tile.fields().length];
      // Filled with -1 so that the first comparison treats every nonnegative field as changed.
      Arrays.fill(this.previous, -1);
   }

   private void machineSlot(int index, int x, int y) {
      this.func_75146_a(new Slot(this.tile, index, x, y) {
         public boolean func_75214_a(ItemStack stack) {
            return tile.func_94041_b(index, stack);
         }
      });
   }

   public boolean func_75145_c(EntityPlayer player) {
      return this.tile.func_70300_a(player);
   }

   public void func_75132_a(ICrafting crafter) {
      super.func_75132_a(crafter);
      int[] fields = this.tile.fields();

      for(int i = 0; i < fields.length; ++i) {
         crafter.func_71112_a(this, i, fields[i]);
      }

   }

   public void func_75142_b() {
      super.func_75142_b();
      int[] fields = this.tile.fields();

      for(int i = 0; i < fields.length; ++i) {
         // Only changed values are sent, and previous then becomes the new array.
         if (fields[i] != this.previous[i]) {
            for(Object crafter : this.field_75149_d) {
               ((ICrafting)crafter).func_71112_a(this, i, fields[i]);
            }
         }
      }

      this.previous = fields;
   }

   public void func_75137_b(int id, int value) {
      this.tile.receiveField(id, value);
   }

   public boolean func_75140_a(EntityPlayer player, int button) {
      // Server only: button 0 moves to the previous mold and button 1 to the next one, and the
      // change is pushed at once.
      if (!this.tile.func_145831_w().field_72995_K && this.func_75145_c(player) && this.tile instanceof MCH_FoundryTile && button >= 0 && button <= 1) {
         ((MCH_FoundryTile)this.tile).changeMold(button == 0 ? -1 : 1);
         this.func_75142_b();
         return true;
      } else {
         return false;
      }
   }

   public ItemStack func_82846_b(EntityPlayer player, int index) {
      if (index >= 0 && index < this.field_75151_b.size()) {
         Slot source = (Slot)this.field_75151_b.get(index);
         if (!source.func_75216_d()) {
            return null;
         } else {
            ItemStack stack = source.func_75211_c();
            ItemStack original = stack.func_77946_l();
            int machineSize = this.tile.func_70302_i_();
            if (index < machineSize) {
               // From machine to player: fills the player slots, searching from the last slot
               // (reverse flag).
               if (!this.func_75135_a(stack, machineSize, this.field_75151_b.size(), true)) {
                  return null;
               }
            } else {
               boolean moved = false;

               // From player to machine: tries each machine slot that accepts the item until the
               // stack is used up. The move succeeds if any slot took items.
               for(int slot = 0; slot < machineSize && stack.field_77994_a > 0; ++slot) {
                  if (this.tile.func_94041_b(slot, stack)) {
                     moved |= this.func_75135_a(stack, slot, slot + 1, false);
                  }
               }

               if (!moved) {
                  return null;
               }
            }

            // An emptied source slot is cleared; otherwise it is marked as changed.
            if (stack.field_77994_a == 0) {
               source.func_75215_d(null);
            } else {
               source.func_75218_e();
            }

            source.func_82870_a(player, stack);
            return original;
         }
      } else {
         return null;
      }
   }
}
