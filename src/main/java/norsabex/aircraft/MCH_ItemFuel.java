package norsabex.aircraft;

import net.minecraft.item.Item;

/**
 * A fuel can. Its damage counts down the fuel it holds; MCH_FuelCompat fills and drains it.
 */
public class MCH_ItemFuel extends Item {
   public MCH_ItemFuel(int capacity) {
      this.func_77656_e(capacity);
      this.func_77625_d(1);
   }
}
