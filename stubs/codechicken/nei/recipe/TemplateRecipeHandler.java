// Host stand-in for NEI's TemplateRecipeHandler: a look-up asks newInstance() to load an id's recipes; the id "item"
// becomes the look-up of one stack.
package codechicken.nei.recipe;

import codechicken.nei.PositionedStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

public abstract class TemplateRecipeHandler {
   public ArrayList<CachedRecipe> arecipes = new ArrayList<CachedRecipe>();
   public int cycleticks;

   public abstract String getRecipeName();

   public abstract String getGuiTexture();

   public String getOverlayIdentifier() {
      return null;
   }

   public TemplateRecipeHandler newInstance() {
      try {
         return this.getClass().newInstance();
      } catch (ReflectiveOperationException failure) {
         throw new RuntimeException(failure);
      }
   }

   public int recipiesPerPage() {
      return 2;
   }

   /**
    * drawBackground and drawExtras draw nothing in this stub, whereas NEI's drawBackground draws
    * the handler's GUI texture.
    */
   public void drawBackground(int recipe) {
   }

   public void drawExtras(int recipe) {
   }

   public int numRecipes() {
      return this.arecipes.size();
   }

   public void loadCraftingRecipes(String outputId, Object... results) {
      if (outputId.equals("item")) {
         this.loadCraftingRecipes((ItemStack)results[0]);
      }
   }

   public void loadCraftingRecipes(ItemStack result) {
   }

   public void loadUsageRecipes(String inputId, Object... ingredients) {
      if (inputId.equals("item")) {
         this.loadUsageRecipes((ItemStack)ingredients[0]);
      }
   }

   public void loadUsageRecipes(ItemStack ingredient) {
   }

   public TemplateRecipeHandler getRecipeHandler(String outputId, Object... results) {
      TemplateRecipeHandler handler = this.newInstance();
      handler.loadCraftingRecipes(outputId, results);
      return handler;
   }

   public TemplateRecipeHandler getUsageHandler(String inputId, Object... ingredients) {
      TemplateRecipeHandler handler = this.newInstance();
      handler.loadUsageRecipes(inputId, ingredients);
      return handler;
   }

   public abstract class CachedRecipe {
      public abstract PositionedStack getResult();

      public List<PositionedStack> getIngredients() {
         return new ArrayList<PositionedStack>();
      }

      /** Shows alternative (cycle + i) of the i-th stack. */
      public List<PositionedStack> getCycledIngredients(int cycle, List<PositionedStack> ingredients) {
         for (int i = 0; i < ingredients.size(); ++i) {
            PositionedStack stack = ingredients.get(i);
            if (stack.items.length > 0) {
               stack.setPermutationToRender((cycle + i) % stack.items.length);
            }
         }
         return ingredients;
      }
   }
}
