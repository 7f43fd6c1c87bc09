// Stand-in for the hbm mod's fluids: a few petroleum products with this stand-in's own energies, and water.
package com.hbm.inventory.fluid;

import com.hbm.inventory.fluid.trait.FT_Combustible;
import com.hbm.inventory.fluid.trait.FT_Combustible.FuelGrade;

public class Fluids {
   public static final FluidType DIESEL = new FluidType("DIESEL", new FT_Combustible(FuelGrade.HIGH, 1000000L));
   public static final FluidType KEROSENE = new FluidType("KEROSENE", new FT_Combustible(FuelGrade.AERO, 1100000L));
   public static final FluidType GASOLINE = new FluidType("GASOLINE", new FT_Combustible(FuelGrade.HIGH, 1200000L));
   public static final FluidType HEAVYOIL = new FluidType("HEAVYOIL", new FT_Combustible(FuelGrade.LOW, 250000L));
   public static final FluidType PETROIL = new FluidType("PETROIL", new FT_Combustible(FuelGrade.MEDIUM, 300000L));
   public static final FluidType WATER = new FluidType("WATER");
}
