/*
 * Smelts iron into steel in a blast furnace. Iron goes in slots 0–2, steel comes out in 3–5, and
 * fuel is loaded from slot 6. Each server tick it checks that the structure is formed and has a
 * foundation, then draws fuel into an internal pool. It picks the first iron slot and the first
 * output slot with room, and advances progress until one iron becomes one steel. Fuel and progress
 * reach the open container through fields and receiveField. The iron fill level is visual state
 * that triggers a block update whenever it changes.
 */
package norsabex.metallurgy;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class MCH_BlastFurnaceTile extends MCH_MetallurgyTile {
   private static final int[] INPUTS = new int[]{0, 1, 2};
   private static final int[] OUTPUTS = new int[]{3, 4, 5};
   private static final int[] FUEL = new int[]{6};
   public int fuel;
   public int progress;
   public float level;

   public MCH_BlastFurnaceTile() {
      super(7);
   }

   public String func_145825_b() {
      return "container.norsabex.blast_furnace";
   }

   /**
    * The bottom face exposes the output slots, the top face the input slots, and the four side
    * faces the fuel slot.
    */
   public int[] func_94128_d(int side) {
      return side == 0 ? OUTPUTS : (side == 1 ? INPUTS : FUEL);
   }

   /**
    * Iron is accepted only in slots 0–2 and fuel only in slot 6; the output slots refuse all
    * insertion.
    */
   public boolean func_94041_b(int slot, ItemStack stack) {
      return slot < 3 && slot >= 0
         ? MCH_Metallurgy.isIron(stack)
         : slot == 6 && MCH_Metallurgy.fuelValue(stack) > 0;
   }

   public boolean func_102008_b(int slot, ItemStack stack, int side) {
      return side == 0 && slot >= 3 && slot <= 5;
   }

   public void func_145845_h() {
      // Skips the tick when there is no world or the world is client-side.
      if (this.field_145850_b != null && !this.field_145850_b.field_72995_K) {
         if (!this.formed || !MCH_MetallurgyStructure.foundation(this.field_145850_b, this.field_145851_c, this.field_145848_d, this.field_145849_e)) {
            this.setActive(false);
            this.setLevel(0.0F);
            if (this.formed && this.progress != 0) {
               this.progress = 0;
               this.func_70296_d();
            }
         } else if (!MCH_Metallurgy.canProduceSteel()) {
            this.setActive(false);
            this.setLevel(0.0F);
         } else {
            int value;
            // Loads one item at a time while the next one still fits under MAX_FUEL. For example,
            // with fuel at 230 and coal worth 4, loading stops at 254 because one more coal would
            // reach 258.
            while((value = MCH_Metallurgy.fuelValue(this.slots[6])) > 0 && this.fuel + value <= MCH_Metallurgy.MAX_FUEL) {
               this.func_70298_a(6, 1);
               this.fuel += value;
               this.func_70296_d();
            }

            int input = -1;
            int output = -1;
            Item steel = MCH_Metallurgy.steelItem();

            for(int i = 0; i < INPUTS.length; ++i) {
               if (MCH_Metallurgy.isIron(this.slots[INPUTS[i]])) {
                  input = INPUTS[i];
                  break;
               }
            }

            int iron = 0;

            // The level counts iron across all three inputs but is zero without fuel: 96 iron
            // items give 96/192 = 0.5.
            for(int i = 0; i < INPUTS.length; ++i) {
               if (MCH_Metallurgy.isIron(this.slots[INPUTS[i]])) {
                  iron += this.slots[INPUTS[i]].field_77994_a;
               }
            }

            this.setLevel(this.fuel > 0 ? iron / 192.0F : 0.0F);

            for(int i = 0; i < OUTPUTS.length; ++i) {
               if (this.hasOutputSpace(OUTPUTS[i], steel)) {
                  output = OUTPUTS[i];
                  break;
               }
            }

            // With no iron, no output room or no fuel, the furnace goes inactive and any partial
            // progress is discarded.
            if (input < 0 || output < 0 || this.fuel == 0) {
               this.setActive(false);
               if (this.progress != 0) {
                  this.progress = 0;
                  this.func_70296_d();
               }

               return;
            }

            this.setActive(true);
            // Progress rises by one each active tick. At BLAST_TICKS (300), one iron becomes one
            // steel and costs one fuel point, so a 4-point coal smelts four iron.
            ++this.progress;
            if (this.progress >= MCH_Metallurgy.BLAST_TICKS) {
               this.func_70298_a(input, 1);
               this.output(output, new ItemStack(steel));
               --this.fuel;
               this.progress = 0;
            }

            this.func_70296_d();
         }
      }
   }

   /**
    * Only a real change triggers the block update that resends the level; setting an equal value
    * does nothing.
    */
   private void setLevel(float value) {
      if (this.level == value) {
         return;
      }

      this.level = value;
      this.field_145850_b.func_147471_g(this.field_145851_c, this.field_145848_d, this.field_145849_e);
   }

   protected void writeVisualState(NBTTagCompound tag) {
      super.writeVisualState(tag);
      tag.func_74776_a("Level", this.level);
   }

   protected void readVisualState(NBTTagCompound tag) {
      super.readVisualState(tag);
      this.level = Math.max(0.0F, Math.min(1.0F, tag.func_74760_g("Level")));
   }

   /**
    * The order is the sync id: 0 is fuel and 1 is progress, matching receiveField.
    */
   public int[] fields() {
      return new int[]{this.fuel, this.progress};
   }

   public void receiveField(int id, int value) {
      if (id == 0) {
         this.fuel = value;
      } else if (id == 1) {
         this.progress = value;
      }

   }

   public void func_145839_a(NBTTagCompound tag) {
      super.func_145839_a(tag);
      // Saved values are clamped on load, fuel to 0..MAX_FUEL and progress to 0..BLAST_TICKS-1.
      this.fuel = Math.max(0, Math.min(MCH_Metallurgy.MAX_FUEL, tag.func_74762_e("Fuel")));
      this.progress = Math.max(0, Math.min(MCH_Metallurgy.BLAST_TICKS - 1, tag.func_74762_e("Progress")));
   }

   public void func_145841_b(NBTTagCompound tag) {
      super.func_145841_b(tag);
      tag.func_74768_a("Fuel", this.fuel);
      tag.func_74768_a("Progress", this.progress);
   }
}
