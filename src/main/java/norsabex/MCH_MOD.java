/*
 * FML's entry point for the mod, run in three phases. preInit reads the config, calls
 * MCH_ItemInfoManager.load and MCH_Metallurgy.register, and registers the light block. init makes
 * this object the GUI handler and, on the client only, binds renderers for the two machines.
 * postInit runs material compat, then the recipes, then fuel compat. The two GUI methods turn a
 * use of a metallurgy tile into a container on the server and a screen on the client.
 */
package norsabex;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.IGuiHandler;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.registry.GameRegistry;

import norsabex.compat.MCH_FuelCompat;
import norsabex.compat.MCH_MaterialCompat;
import norsabex.item.MCH_ItemInfoManager;
import norsabex.light.BlockLight;
import norsabex.metallurgy.MCH_BlastFurnaceTile;
import norsabex.metallurgy.MCH_FoundryTile;
import norsabex.metallurgy.MCH_Metallurgy;
import norsabex.metallurgy.MCH_MetallurgyContainer;
import norsabex.metallurgy.MCH_MetallurgyGui;
import norsabex.metallurgy.MCH_MetallurgyRenderer;
import norsabex.metallurgy.MCH_MetallurgyTile;

import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.client.IItemRenderer;
import net.minecraftforge.client.MinecraftForgeClient;

@Mod(modid = "norsabex", name = "NorsaBex", version = MCH_MOD.VER)
public class MCH_MOD implements IGuiHandler {
   public static final String VER = "1.0";
   @Mod.Instance("norsabex")
   public static MCH_MOD instance;

   @Mod.EventHandler
   public void preInit(FMLPreInitializationEvent event) {
      // The suggested file comes from FML; MCH_Config.load writes it with defaults when it is
      // absent.
      MCH_Config.load(event.getSuggestedConfigurationFile());
      MCH_ItemInfoManager.load();
      MCH_Metallurgy.register();
      // The light block is registered with a null item class.
      GameRegistry.registerBlock(new BlockLight().func_149663_c("norsabex.lightblock"), null, "lightblock");
   }

   @Mod.EventHandler
   public void init(FMLInitializationEvent event) {
      // This instance is both the mod object and the handler; MCH_MetallurgyBlock opens GUI id 0
      // against MCH_MOD.instance, which FML sets through the annotation above.
      NetworkRegistry.INSTANCE.registerGuiHandler(this, this);
      // Renderer classes exist only on the client, so a server skips both registrations.
      if (event.getSide().isClient()) {
         this.registerRenderer(false, MCH_BlastFurnaceTile.class);
         this.registerRenderer(true, MCH_FoundryTile.class);
      }
   }

   /**
    * One renderer object serves as both the tile renderer and the item renderer of a machine;
    * foundry true pairs it with the foundry tile and item, false with the blast furnace.
    */
   private void registerRenderer(boolean foundry, Class<? extends TileEntity> tile) {
      // Held as an Object and cast: a server, which has no client classes, still loads this class.
      Object renderer = new MCH_MetallurgyRenderer(foundry);
      ClientRegistry.bindTileEntitySpecialRenderer(tile, (TileEntitySpecialRenderer)renderer);
      // Item.func_150898_a looks up the item form of the block, which MCH_Metallurgy.register must
      // already have registered during preInit.
      MinecraftForgeClient.registerItemRenderer(Item.func_150898_a(foundry ? MCH_Metallurgy.foundry : MCH_Metallurgy.blastFurnace), (IItemRenderer)renderer);
   }

   /**
    * Other mods have registered their ores and containers by now. The recipes read what the
    * material compat found.
    */
   @Mod.EventHandler
   public void postInit(FMLPostInitializationEvent event) {
      MCH_MaterialCompat.initialize();
      MCH_Metallurgy.registerRecipes();
      MCH_FuelCompat.initialize();
   }

   /**
    * The GUI id is ignored. Any MCH_MetallurgyTile at the position gets a container over the
    * player's inventory, and any other tile or none returns null, so nothing opens.
    */
   public Object getServerGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
      TileEntity tile = world.func_147438_o(x, y, z);
      return tile instanceof MCH_MetallurgyTile ? new MCH_MetallurgyContainer(player.field_71071_by, (MCH_MetallurgyTile)tile) : null;
   }

   /**
    * Mirrors the server method with the same inventory and tile, so the client screen pairs with
    * the server container.
    */
   public Object getClientGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
      TileEntity tile = world.func_147438_o(x, y, z);
      return tile instanceof MCH_MetallurgyTile ? new MCH_MetallurgyGui(player.field_71071_by, (MCH_MetallurgyTile)tile) : null;
   }
}
