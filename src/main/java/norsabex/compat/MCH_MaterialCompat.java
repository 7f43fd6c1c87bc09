/*
 * Links eight named crafting materials to outside items so recipes can accept them in place of
 * this mod's own items. The static block lists, for each material, the ore dictionary names and
 * hbm item names to search. initialize must run after MCH_ItemInfoManager can resolve the names;
 * until then no material has an item, so recipeInput returns its stack unchanged and allowOutput
 * returns true. For a material whose search found something, recipeInput returns a private ore
 * dictionary key holding the outside items and the material's own item. allowOutput reports
 * whether hbm being loaded turned off the material's output recipes.
 */
package norsabex.compat;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.registry.GameRegistry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import norsabex.MCH_Lib;
import norsabex.item.MCH_ItemInfo;
import norsabex.item.MCH_ItemInfoManager;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;

public final class MCH_MaterialCompat {

    /**
     * A LinkedHashMap keeps definition order, so initialize logs materials and find matches them
     * in the order the static block lists them.
     */
    private static final Map<String, Material> MATERIALS = new LinkedHashMap<>();

    static {
        define("item.ingot_aluminum", "ingotAluminum,ingotAluminium", "ingot_aluminium");
        define("item.ingot_steel", "ingotSteel", "ingot_steel");
        define("plastic", "ingotAnyPlastic,ingotPolycarbonate", "ingot_polymer,ingot_bakelite,ingot_pc");
        define("rubber", "ingotAnyRubber,ingotRubber,itemRubber", "ingot_rubber");
        define("lap", "plateSteel,plateStainlessSteel", "plate_steel,plate_stainless");
        define("map", "plateTripleSteel,plateWeaponSteel,plateStainlessSteel", "plate_weaponsteel,plate_stainless");
        define("hap", "plateSextupleSteel,plateSaturnite,plateDuraSteel", "plate_saturnite,plate_dura_steel");
        define("du", "ingotUranium238,ingotU238", "ingot_u238");
    }

    /**
     * Both lists are comma-separated, so "ingotSteel" yields a single-entry array.
     */
    private static void define(String name, String ores, String hbmItems) {
        MATERIALS.put(name, new Material(name, ores.split(","), hbmItems.split(",")));
    }

    private MCH_MaterialCompat() {}

    /**
     * Checks by name, so it answers the same before and after initialize.
     */
    public static boolean isPrivateMaterial(String name) {
        return MATERIALS.containsKey(name);
    }

    public static void initialize() {
        for (Material material : MATERIALS.values()) {
            MCH_ItemInfo info = MCH_ItemInfoManager.get(material.name);
            // A material whose item cannot be resolved keeps a null item and so is never matched
            // by find.
            if (info == null || info.item == null) continue;
            material.item = info.item;

            // With hbm loaded, these materials get no output recipes of their own.
            material.recipesDisabled = Loader.isModLoaded("hbm") && (
                    material.name.equals("item.ingot_aluminum")
                    || material.name.equals("item.ingot_steel")
                    || material.name.equals("du"));
            if (material.recipesDisabled)
                MCH_Lib.Log("Material %s: output recipes disabled; hbm owns production", material.name);

            List<ItemStack> inputs = new ArrayList<>();
            // hbm items are added before ore dictionary entries, and add keeps the first of any
            // duplicates.
            for (String name : material.hbmItems) {
                Item item = GameRegistry.findItem("hbm", "item." + name);
                if (item != null) add(inputs, new ItemStack(item));
            }
            for (String ore : material.ores)
                for (ItemStack stack : OreDictionary.getOres(ore))
                    if (isRealInput(stack)) add(inputs, stack);

            // Items whose registry name starts with "hbm:" sort first, the rest follow by registry
            // name, and equal names are ordered by damage value, so the logged and registered
            // order does not depend on how the ore dictionary was filled.
            Collections.sort(inputs, new Comparator<ItemStack>() {
                @Override public int compare(ItemStack first, ItemStack second) {
                    String left = String.valueOf(Item.field_150901_e.func_148750_c(first.func_77973_b()));
                    String right = String.valueOf(Item.field_150901_e.func_148750_c(second.func_77973_b()));
                    boolean lh = left.startsWith("hbm:");
                    boolean rh = right.startsWith("hbm:");
                    if (lh != rh) return lh ? -1 : 1;
                    int result = left.compareTo(right);
                    return result != 0 ? result
                            : Integer.compare(first.func_77960_j(), second.func_77960_j());
                }
            });
            material.external = !inputs.isEmpty();
            if (material.external) {
                // The material's own item is added last, so its own item still satisfies recipes
                // that use the private key.
                add(inputs, new ItemStack(info.item));
                // Inputs go under a private key, norsabexInput_<name>, never under the shared ore
                // names that were read.
                for (ItemStack stack : inputs) OreDictionary.registerOre(material.inputKey, stack);
                MCH_Lib.Log("Material %s: one-way external inputs %s; output recipes %s", material.name, inputs,
                        material.recipesDisabled ? "disabled" : "retained");
            } else {
                MCH_Lib.Log("Material %s: private input (no generic OreDictionary export); output recipes %s",
                        material.name, material.recipesDisabled ? "disabled" : "retained");
            }
        }
    }

    private static boolean isRealInput(ItemStack stack) {
        if (stack == null || stack.func_77973_b() == null) return false;
        String id = String.valueOf(Item.field_150901_e.func_148750_c(stack.func_77973_b()));
        // norsabex items are excluded so that a material's own item never counts as an outside
        // input.
        if (id.startsWith("norsabex:")) return false;
        // These two registry ids are rejected even when the ore names list them.
        return !id.equals("HandmadeGuns:steelIngot") && !id.equals("HandmadeGuns:polymer");
    }

    /**
     * Two stacks count as the same only when item, damage value and the ItemStack.func_77970_a
     * check all agree; each stored stack is a size-1 copy.
     */
    private static void add(List<ItemStack> inputs, ItemStack stack) {
        for (ItemStack old : inputs)
            if (old.func_77973_b() == stack.func_77973_b() && old.func_77960_j() == stack.func_77960_j()
                    && ItemStack.func_77970_a(old, stack)) return;
        ItemStack copy = stack.func_77946_l(); copy.field_77994_a = 1; inputs.add(copy);
    }

    /**
     * Non-external materials and unknown items fall through to the original stack, so recipes keep
     * their normal ingredient.
     */
    public static Object recipeInput(ItemStack stack) {
        Material material = find(stack.func_77973_b());
        return material != null && material.external ? material.inputKey : stack;
    }

    public static boolean isPrivateMaterial(Item item) {
        return find(item) != null;
    }

    public static boolean allowOutput(Item item) {
        Material material = find(item);
        return material == null || !material.recipesDisabled;
    }

    /**
     * The item != null check stops a null item from matching a material that was never resolved.
     */
    private static Material find(Item item) {
        for (Material material : MATERIALS.values())
            if (material.item == item && item != null) return material;
        return null;
    }

    /**
     * name, inputKey and the two lists are fixed when the material is defined; item, external and
     * recipesDisabled are set only by initialize.
     */
    private static final class Material {
        final String name;
        final String inputKey;
        final String[] ores;
        final String[] hbmItems;
        Item item;
        boolean external;
        boolean recipesDisabled;
        Material(String name, String[] ores, String[] hbmItems) {
            this.name = name; this.inputKey = "norsabexInput_" + name; this.ores = ores; this.hbmItems = hbmItems;
        }
    }
}
