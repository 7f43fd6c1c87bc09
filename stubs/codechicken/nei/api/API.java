// Host stand-in for NEI's API: the registered handlers and catalysts, and the look-up that NEI's recipe screen makes.
package codechicken.nei.api;

import codechicken.nei.recipe.TemplateRecipeHandler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.item.ItemStack;

public class API {
   public static final List<TemplateRecipeHandler> recipeHandlers = new ArrayList<TemplateRecipeHandler>();
   public static final List<TemplateRecipeHandler> usageHandlers = new ArrayList<TemplateRecipeHandler>();
   public static final Map<ItemStack, String> catalysts = new LinkedHashMap<ItemStack, String>();

   public static void registerRecipeHandler(TemplateRecipeHandler handler) {
      recipeHandlers.add(handler);
   }

   public static void registerUsageHandler(TemplateRecipeHandler handler) {
      usageHandlers.add(handler);
   }

   public static void addRecipeCatalyst(ItemStack stack, String handlerId) {
      catalysts.put(stack, handlerId);
   }

   /** The handlers that found recipes (usage false) or usages (true) for the id and its arguments. */
   public static List<TemplateRecipeHandler> lookUp(boolean usage, String id, Object... args) {
      List<TemplateRecipeHandler> found = new ArrayList<TemplateRecipeHandler>();
      for (TemplateRecipeHandler handler : usage ? usageHandlers : recipeHandlers) {
         TemplateRecipeHandler result = usage ? handler.getUsageHandler(id, args) : handler.getRecipeHandler(id, args);
         if (result.numRecipes() > 0) {
            found.add(result);
         }
      }
      return found;
   }
}
