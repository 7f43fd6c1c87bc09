/*
 * Converts petroleum fuels from the hbm mod into this mod's fuel units and tracks fuel stored in
 * cans. initialize reads hbm classes by reflection, rates each fluid in PRODUCTS against diesel's
 * combustion energy and a grade multiplier, and fills INPUTS with every registered hbm container
 * holding a rated fluid. getInput matches a stack against INPUTS. getFuel, setFuel and drain keep
 * a can's fuel split between a visible part, held as max minus func_77960_j, and an overflow
 * reserve kept as a long in NBT.
 */
package norsabex.compat;

import cpw.mods.fml.common.Loader;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import norsabex.MCH_Lib;
import norsabex.aircraft.MCH_ItemFuel;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public final class MCH_FuelCompat {

    private static final String RESERVE = "MCH_FuelReserve";
    /**
     * Keyed by the full container's item, so getInput scans only the few containers sharing that
     * item; filled only by initialize and empty when hbm is absent or integration failed.
     */
    private static final Map<Item, List<FuelContainer>> INPUTS = new HashMap<>();

    private static final String[] PRODUCTS = {
            "HEAVYOIL", "HEAVYOIL_VACUUM", "SMEAR", "RECLAIMED", "HEATINGOIL", "HEATINGOIL_VACUUM",
            "PETROIL", "PETROIL_LEADED", "NAPHTHA", "NAPHTHA_DS", "NAPHTHA_CRACK", "NAPHTHA_COKER",
            "LIGHTOIL", "LIGHTOIL_DS", "LIGHTOIL_CRACK", "LIGHTOIL_VACUUM", "DIESEL", "DIESEL_CRACK",
            "DIESEL_REFORM", "DIESEL_CRACK_REFORM", "GASOLINE", "GASOLINE_LEADED", "KEROSENE",
            "KEROSENE_REFORM", "REFORMATE", "XYLENE", "GAS", "GAS_COKER", "PETROLEUM", "REFORMGAS",
            "LPG", "COALGAS", "COALGAS_LEADED", "BIOFUEL", "BIOGAS", "ETHANOL", "METHANOL", "SYNGAS"
    };

    private MCH_FuelCompat() {}

    public static void initialize() {
        // Clearing first lets a repeated call rebuild from scratch instead of adding duplicate
        // containers.
        INPUTS.clear();
        if (!Loader.isModLoaded("hbm")) return;

        try {
            Class<?> fluids = Class.forName("com.hbm.inventory.fluid.Fluids");
            Class<?> type = Class.forName("com.hbm.inventory.fluid.FluidType");
            Class<?> trait = Class.forName("com.hbm.inventory.fluid.trait.FT_Combustible");
            Class<?> registry = Class.forName("com.hbm.inventory.FluidContainerRegistry");
            Class<?> container = Class.forName("com.hbm.inventory.FluidContainer");

            Method getTrait = type.getMethod("getTrait", Class.class);
            Method energy;
            // Tries getCombustionEnergyQuanta and falls back to getCombustionEnergy when only that
            // method exists.
            try { energy = trait.getMethod("getCombustionEnergyQuanta"); }
            catch (NoSuchMethodException legacyHBM) { energy = trait.getMethod("getCombustionEnergy"); }
            Method grade = trait.getMethod("getGrade");
            Object diesel = fluids.getField("DIESEL").get(null);
            double dieselEnergy = ((Number) energy.invoke(getTrait.invoke(diesel, trait))).doubleValue();
            // Diesel is the divisor below, so zero or negative energy aborts the whole integration
            // through the catch.
            if (dieselEnergy <= 0.0) throw new IllegalStateException("Diesel has no combustion energy");

            Map<Object, Double> values = new HashMap<>();
            for (String name : PRODUCTS) {
                Object fluid;
                // A name missing from the loaded hbm's Fluids class is skipped, so PRODUCTS can
                // list fluids some hbm builds lack.
                try { fluid = fluids.getField(name).get(null); }
                catch (NoSuchFieldException absentInThisHBM) { continue; }
                Object combustion = getTrait.invoke(fluid, trait);
                if (combustion == null) continue;
                Object fuelGrade = grade.invoke(combustion);
                if (!(fuelGrade instanceof Enum)) continue;
                String tier = ((Enum<?>) fuelGrade).name();
                // Grade multipliers: AERO 2.0, HIGH 1.0, LOW 0.25, any other grade 0.5.
                double suitability = "AERO".equals(tier) ? 2.0 : "HIGH".equals(tier) ? 1.0 :
                        "LOW".equals(tier) ? 0.25 : 0.5;
                // A fluid with diesel's energy and HIGH grade gives 500 * 12 * 1 * 1.0 = 6000
                // units per 1000 mB; the same energy at LOW grade gives 1500.
                double unitsPerBucket = 500.0 * 12.0 * ((Number) energy.invoke(combustion)).doubleValue()
                        / dieselEnergy * suitability;
                if (unitsPerBucket <= 0.0 || Double.isInfinite(unitsPerBucket) || Double.isNaN(unitsPerBucket))
                    continue;
                values.put(fluid, unitsPerBucket);
                MCH_Lib.Log("Petroleum fuel %s (%s): %.2f MCH units per 1000 mB", name, tier, unitsPerBucket);
            }

            for (Object entry : (List<?>) registry.getField("allContainers").get(null)) {
                Object fluid = container.getField("type").get(entry);
                Double value = values.get(fluid);
                if (value == null) continue;
                ItemStack full = (ItemStack) container.getField("fullContainer").get(entry);
                ItemStack empty = (ItemStack) container.getField("emptyContainer").get(entry);
                int volume = container.getField("content").getInt(entry);
                // Containers whose full item is an MCH_ItemFuel are skipped, so this mod's own
                // cans are never registered as petroleum inputs.
                if (full == null || empty == null || volume <= 0 || full.func_77973_b() instanceof MCH_ItemFuel)
                    continue;
                // Scales the per-1000 mB value to the container's volume: 6000 units per bucket in
                // a 250 mB container gives round(6000 * 250 / 1000) = 1500.
                long units = Math.round(value * volume / 1000.0);
                if (units <= 0) continue;
                List<FuelContainer> list = INPUTS.get(full.func_77973_b());
                if (list == null) { list = new ArrayList<>(); INPUTS.put(full.func_77973_b(), list); }
                list.add(new FuelContainer(full.func_77946_l(), empty.func_77946_l(), units));
            }
            // Throwing here sends an empty result through the catch, so one log line reports that
            // integration is unavailable.
            if (INPUTS.isEmpty()) throw new IllegalStateException("No native petroleum containers registered");
            MCH_Lib.Log("HBM/RTM petroleum containers enabled; coal fallback retained; no MCH fuel export");
        } catch (ReflectiveOperationException | RuntimeException failure) {
            // Drops any containers added before the failure, so INPUTS is never left half built.
            INPUTS.clear();
            MCH_Lib.Log("HBM/RTM petroleum integration unavailable: %s", failure.toString());
        }
    }

    public static FuelContainer getInput(ItemStack stack) {
        // Null or empty stacks never match a container.
        if (stack == null || stack.field_77994_a <= 0) return null;
        List<FuelContainer> list = INPUTS.get(stack.func_77973_b());
        // An item match alone is not enough; the damage value and the ItemStack.func_77970_a check
        // must also agree with the stored full stack.
        if (list != null) for (FuelContainer input : list)
            if (input.full.func_77960_j() == stack.func_77960_j() && ItemStack.func_77970_a(input.full, stack))
                return input;
        return null;
    }

    public static long getFuel(ItemStack can) {
        // A negative stored reserve counts as zero, and a can with no tag has no reserve.
        long reserve = can.func_77942_o() ? Math.max(0L, can.func_77978_p().func_74763_f(RESERVE)) : 0L;
        long visible = Math.max(0, can.func_77958_k() - can.func_77960_j());
        // Saturates at Long.MAX_VALUE instead of overflowing when the reserve is near the top of
        // the long range.
        return reserve > Long.MAX_VALUE - visible ? Long.MAX_VALUE : reserve + visible;
    }

    /**
     * Fills the visible part first and puts only the excess in NBT: with a maximum of 100 and
     * units 250, func_77964_b gets 0 and the reserve becomes 150.
     */
    public static void setFuel(ItemStack can, long units) {
        units = Math.max(0L, units);
        long visible = Math.min(can.func_77958_k(), units);
        can.func_77964_b(can.func_77958_k() - (int) visible);
        long reserve = units - visible;
        if (reserve > 0L) {
            if (!can.func_77942_o()) can.func_77982_d(new NBTTagCompound());
            can.func_77978_p().func_74772_a(RESERVE, reserve);
        } else if (can.func_77942_o()) {
            can.func_77978_p().func_82580_o(RESERVE);
            if (can.func_77978_p().func_82582_d()) can.func_77982_d(null);
        }
    }

    public static int drain(ItemStack can, int wanted) {
        // Only single cans are drained, because the fuel total belongs to one can and cannot be
        // split across a stack.
        if (can.field_77994_a != 1 || wanted <= 0) return 0;
        long stored = getFuel(can);
        // Moves the smaller of stored and wanted: 30 stored with 50 wanted moves 30 and leaves 0.
        int moved = (int) Math.min(stored, wanted);
        setFuel(can, stored - moved);
        return moved;
    }

    public static final class FuelContainer {
        private final ItemStack full;
        private final ItemStack empty;
        /**
         * Fuel units one full container yields, always positive after rounding.
         */
        public final long units;
        private FuelContainer(ItemStack full, ItemStack empty, long units) {
            this.full = full; this.empty = empty; this.units = units;
        }
        /**
         * The stored empty stack is never handed out; each call returns the result of func_77946_l
         * on it, with its size set to 1.
         */
        public ItemStack getEmpty() { ItemStack result = empty.func_77946_l(); result.field_77994_a = 1; return result; }
    }
}
