/*
 * Supplies NEI with recipe pages for one of two metallurgy processes, chosen by the casting flag:
 * one entry per cast from MCH_Metallurgy.casts(), or a single blast furnace entry that turns iron
 * items into steel. NEI queries arrive through the two loadCraftingRecipes overloads and
 * loadUsageRecipes, and all of them funnel into load. load fills the inherited arecipes list with
 * MetalRecipe rows, and drawExtras later reads a row back by index to print its notes. With one
 * recipe per page, each row fills the whole drawn background panel.
 */
package norsabex.nei;

import codechicken.nei.PositionedStack;
import codechicken.nei.recipe.TemplateRecipeHandler;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.List;

import norsabex.compat.MCH_MaterialCompat;
import norsabex.metallurgy.MCH_Metallurgy;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.resources.I18n;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;

/**
 * Shows the steel casting and blast furnace processes in NEI, one recipe per
 * page with an input, fuel and output slot and a few lines of notes.
 */
@SideOnly(Side.CLIENT)
public class MCH_MetallurgyRecipeHandler extends TemplateRecipeHandler {
	/**
	 * Fixed at construction; it selects the name, overlay id, recipe source and notes in every
	 * method below.
	 */
	private final boolean casting;

	public MCH_MetallurgyRecipeHandler(boolean casting) {
		this.casting = casting;
	}

	@Override
	public TemplateRecipeHandler newInstance() {
		// Passing casting along keeps the new instance on the same process as this one.
		return new MCH_MetallurgyRecipeHandler(casting);
	}

	@Override
	public String getRecipeName() {
		return casting ? I18n.func_135052_a("container.norsabex.steel_foundry")
				: I18n.func_135052_a("container.norsabex.blast_furnace");
	}

	@Override
	public String getOverlayIdentifier() {
		return casting ? "norsabex.steel_casting" : "norsabex.blast_furnace";
	}

	@Override
	public String getGuiTexture() {
		return "textures/gui/container/inventory.png";
	}

	@Override
	public void drawBackground(int recipe) {
		Gui.func_73734_a(0, 0, 166, 110, -13619152);
	}

	@Override
	public int recipiesPerPage() {
		return 1;
	}

	@Override
	public void loadCraftingRecipes(String id, Object... results) {
		// Only this handler's own overlay id lists everything, so both filters are null and load
		// adds every entry; any other id goes to the inherited handling.
		if (getOverlayIdentifier().equals(id)) {
			load(null, null);
		} else {
			super.loadCraftingRecipes(id, results);
		}
	}

	@Override
	public void loadCraftingRecipes(ItemStack output) {
		load(output, null);
	}

	@Override
	public void loadUsageRecipes(ItemStack input) {
		load(null, input);
	}

	/**
	 * Populates the recipe list for either the whole overlay, a specific
	 * desired output, or a specific usage ingredient.
	 */
	private void load(ItemStack wanted, ItemStack input) {
		if (casting) {
			// In a casting usage query only steel or Items.field_151044_h, the item shown in every
			// fuel slot, can appear, so any other item yields no rows.
			if (input != null && !MCH_Metallurgy.isSteel(input) && input.func_77973_b() != Items.field_151044_h) {
				return;
			}

			for (MCH_Metallurgy.Cast cast : MCH_Metallurgy.casts()) {
				// With wanted null every cast is listed; otherwise only casts whose stack matches
				// under func_77969_a.
				if (wanted == null || wanted.func_77969_a(cast.stack())) {
					// cast.steel serves both as the stack size of each steel input and as the cost
					// printed in the notes.
					arecipes.add(new MetalRecipe(steelInputs(cast.steel), cast.stack(), cast.steel));
				}
			}
		} else {
			// If steel cannot be produced, the blast furnace shows nothing for any query.
			if (!MCH_Metallurgy.canProduceSteel()) {
				return;
			}

			ItemStack steel = new ItemStack(MCH_Metallurgy.steelItem());
			if (wanted != null && !wanted.func_77969_a(steel)) {
				return;
			}

			// A usage query passes when the item is iron or has a nonzero fuel value; anything
			// else yields no row.
			if (input != null && !MCH_Metallurgy.isIron(input) && MCH_Metallurgy.fuelValue(input) == 0) {
				return;
			}

			// The input slot cycles through the two plain items followed by every ore dictionary
			// entry for ingotIron and oreIron, and the output is one steel stack with cost 1.
			List<ItemStack> iron = new ArrayList<>();
			iron.add(new ItemStack(Items.field_151042_j));
			iron.add(new ItemStack(Blocks.field_150366_p));
			iron.addAll(OreDictionary.getOres("ingotIron"));
			iron.addAll(OreDictionary.getOres("oreIron"));
			arecipes.add(new MetalRecipe(iron, steel, 1));
		}
	}

	/**
	 * Builds the steel input list, expanding an ore dictionary name when the
	 * compat layer returns one instead of a plain item.
	 */
	private List<ItemStack> steelInputs(int count) {
		List<ItemStack> result = new ArrayList<>();
		Object input = MCH_MaterialCompat.recipeInput(new ItemStack(MCH_Metallurgy.steelItem()));
		// A String result is used as an ore dictionary name and each registered stack becomes one
		// entry sized to count; for example, count 4 with two registered stacks gives two entries
		// of size 4, and a name with no registrations gives an empty list.
		if (input instanceof String) {
			for (ItemStack stack : OreDictionary.getOres((String) input)) {
				ItemStack copy = stack.func_77946_l();
				copy.field_77994_a = count;
				result.add(copy);
			}
		} else {
			// Any non-String result falls back to the steel item itself, with count in one stack.
			result.add(new ItemStack(MCH_Metallurgy.steelItem(), count));
		}
		return result;
	}

	/**
	 * Draws the process notes below the recipe slots.
	 */
	@Override
	public void drawExtras(int recipe) {
		// The cast holds because load adds nothing but MetalRecipe rows to arecipes.
		MetalRecipe entry = (MetalRecipe) arecipes.get(recipe);
		String[] lines =
				casting
						? new String[] { I18n.func_135052_a("norsabex.metallurgy.nei.cast",
										entry.cost, MCH_Metallurgy.CAST_TICKS),
								I18n.func_135052_a("norsabex.metallurgy.nei.melt",
										MCH_Metallurgy.MELT_TICKS, MCH_Metallurgy.MAX_HEAT),
								I18n.func_135052_a("norsabex.metallurgy.nei.molds"),
								I18n.func_135052_a("norsabex.metallurgy.nei.capacity", MCH_Metallurgy.MAX_STEEL) }
						: new String[] { I18n.func_135052_a("norsabex.metallurgy.nei.blast",
										MCH_Metallurgy.BLAST_TICKS),
								I18n.func_135052_a("norsabex.metallurgy.nei.fuel"),
								I18n.func_135052_a("norsabex.metallurgy.nei.block") };

		// Lines start at y 48 and sit 12 apart, so the fourth casting line lands at 48 + 3 * 12 =
		// 84.
		for (int i = 0; i < lines.length; i++) {
			Minecraft.func_71410_x().field_71466_p.func_78276_b(lines[i], 4, 48 + i * 12, 16777215);
		}
	}

	/**
	 * One NEI row with an input, a fuel and an output slot.
	 */
	private final class MetalRecipe extends TemplateRecipeHandler.CachedRecipe {
		private final PositionedStack input;
		private final PositionedStack fuel;
		private final PositionedStack result;
		private final int cost;

		/**
		 * The three slots share one row at y 22, at x 26, 64 and 120; the fuel slot shows
		 * Items.field_151044_h whatever the cost.
		 */
		MetalRecipe(List<ItemStack> inputs, ItemStack output, int cost) {
			this.input = new PositionedStack(inputs, 26, 22);
			this.fuel = new PositionedStack(new ItemStack(Items.field_151044_h), 64, 22);
			this.result = new PositionedStack(output, 120, 22);
			this.cost = cost;
		}

		@Override
		public List<PositionedStack> getIngredients() {
			List<PositionedStack> inputs = new ArrayList<>();
			inputs.add(this.input);
			inputs.add(this.fuel);
			// Input and fuel go in together, and cycleticks / 20 gives a cycle index that steps
			// once per 20 ticks, so multi-item slots such as the iron list rotate at that rate.
			return getCycledIngredients(cycleticks / 20, inputs);
		}

		@Override
		public PositionedStack getResult() {
			return this.result;
		}
	}
}
