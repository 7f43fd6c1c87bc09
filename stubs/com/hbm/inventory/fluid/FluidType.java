// Stand-in for the hbm mod's fluid type: a name and its traits by class.
package com.hbm.inventory.fluid;

public class FluidType {
   public final String name;
   private final Object[] traits;

   public FluidType(String name, Object... traits) {
      this.name = name;
      this.traits = traits;
   }

   public <T> T getTrait(Class<T> type) {
      for (Object trait : this.traits) {
         if (type.isInstance(trait)) {
            return type.cast(trait);
         }
      }
      return null;
   }
}
