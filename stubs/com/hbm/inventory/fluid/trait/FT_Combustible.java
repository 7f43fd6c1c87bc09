// Stand-in for the hbm mod's combustible-fluid trait: its energy and its fuel grade.
package com.hbm.inventory.fluid.trait;

public class FT_Combustible {
   private final FuelGrade grade;
   private final long energy;

   public FT_Combustible(FuelGrade grade, long energy) {
      this.grade = grade;
      this.energy = energy;
   }

   public long getCombustionEnergy() {
      return this.energy;
   }

   public FuelGrade getGrade() {
      return this.grade;
   }

   public enum FuelGrade {
      LOW,
      MEDIUM,
      HIGH,
      AERO,
      GAS
   }
}
