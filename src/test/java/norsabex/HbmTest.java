package norsabex;

import static org.junit.Assert.*;

import codechicken.nei.api.API;

import com.hbm.inventory.FluidContainer;
import com.hbm.inventory.FluidContainerRegistry;
import com.hbm.inventory.fluid.Fluids;
import com.hbm.main.MainRegistry;

import cpw.mods.fml.common.registry.GameRegistry;

import java.util.List;

import norsabex.aircraft.MCH_ItemFuel;
import norsabex.compat.MCH_FuelCompat;
import norsabex.compat.MCH_MaterialCompat;
import norsabex.metallurgy.MCH_BlastFurnaceTile;
import norsabex.metallurgy.MCH_FoundryTile;
import norsabex.metallurgy.MCH_Metallurgy;
import norsabex.nei.NEIMCHeliConfig;

import org.junit.BeforeClass;
import org.junit.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/** With the hbm stand-in loaded and the NEI handler switched off in the config file. */
public class HbmTest {
   /**
    * A heavy-oil container holding 1 unit; it must give no fuel input.
    */
   private static final ItemStack TINY = new ItemStack(new Item());
   /**
    * The mod's own can, registered as a diesel container; it must also give no fuel input.
    */
   private static final ItemStack CAN = new ItemStack(new MCH_ItemFuel(100));

   @BeforeClass
   public static void load() throws Exception {
      FluidContainerRegistry.allContainers.add(new FluidContainer(TINY, new ItemStack(Items.field_151133_ar), Fluids.HEAVYOIL, 1));
      FluidContainerRegistry.allContainers.add(new FluidContainer(CAN, new ItemStack(Items.field_151133_ar), Fluids.DIESEL, 1000));
      // The config text is written to the file before loading.
      Host.load("EnableNEIHandler = false\n", MainRegistry.class, MCH_MOD.class);
   }

   private static ItemStack canister(int fluid) {
      return new ItemStack(GameRegistry.findItem("hbm", "item.canister_full"), 1, fluid);
   }

   @Test
   public void noNeiHandlerIsRegisteredWhenTheConfigSaysSo() {
      new NEIMCHeliConfig().loadConfig();
      // With the handler disabled, loadConfig must leave both NEI lists empty.
      assertTrue(API.recipeHandlers.isEmpty() && API.catalysts.isEmpty());
   }

   @Test
   public void hbmOwnsSteelSoTheFurnaceIdlesAndTheIngotCastIsNotOffered() {
      Item steel = MCH_Metallurgy.steelItem();
      // Steel and du are no longer produced here, while plastic still is; private materials are
      // matched by item or by name.
      assertFalse(MCH_MaterialCompat.allowOutput(steel));
      assertFalse(MCH_MaterialCompat.allowOutput(MCH_Metallurgy.item("du")));
      assertTrue(MCH_MaterialCompat.allowOutput(MCH_Metallurgy.item("plastic")));
      assertTrue(MCH_MaterialCompat.isPrivateMaterial(steel) && MCH_MaterialCompat.isPrivateMaterial("du"));
      assertFalse(MCH_MaterialCompat.isPrivateMaterial(Items.field_151042_j) || MCH_MaterialCompat.isPrivateMaterial("iron"));
      // With hbm present the steel input is the ore name string, not the ItemStack that StartTest
      // sees.
      assertEquals("norsabexInput_item.ingot_steel", MCH_MaterialCompat.recipeInput(new ItemStack(steel)));
      assertNull(MCH_Metallurgy.cast("item.ingot_steel"));
      // Seven casts remain, against eight without hbm, because the ingot cast is removed.
      assertEquals(7, MCH_Metallurgy.casts().size());
      assertTrue(MCH_Metallurgy.isCastOnly(steel));

      World world = Host.world();
      EntityPlayer player = Host.player(world, MCH_Metallurgy.blastFurnace);
      // A foundry in the second hotbar slot is kept for placing later.
      player.field_71071_by.field_70462_a[1] = new ItemStack(MCH_Metallurgy.foundry);
      player.useItem(world, 0, 63, 0, 1);
      MCH_BlastFurnaceTile furnace = (MCH_BlastFurnaceTile)world.func_147438_o(0, 64, 1);
      furnace.func_70299_a(0, new ItemStack(Items.field_151042_j, 10));
      furnace.func_70299_a(6, new ItemStack(Items.field_151044_h));
      Host.tick(world, 5);
      // After five ticks with iron and coal loaded, progress plus fuel is still 0.
      assertEquals(0, furnace.progress + furnace.fuel);
      player.activate(world, 0, 64, 1, 1);
      // Drawing the screen lets the font record every drawn string with its position.
      Minecraft.func_71410_x().field_71462_r.func_73863_a(0, 0, 0.0F);
      assertTrue(Minecraft.func_71410_x().field_71466_p.drawn.contains("Steel comes from another mod here @80,72"));

      player.field_71071_by.field_70461_c = 1;
      // Switching to slot 1 places the foundry five blocks east of the furnace.
      player.useItem(world, 5, 63, 0, 1);
      MCH_FoundryTile foundry = (MCH_FoundryTile)world.func_147438_o(5, 64, 1);
      // The foundry's input slot accepts hbm's steel ingot but rejects iron.
      assertTrue(foundry.func_94041_b(0, new ItemStack(GameRegistry.findItem("hbm", "item.ingot_steel"))));
      assertFalse(foundry.func_94041_b(0, new ItemStack(Items.field_151042_j)));
   }

   @Test
   public void petroleumContainersGiveTheirUnitsAndTheirEmptyContainer() {
      // Canister metadata follows the fluid order in MainRegistry: 0 diesel, 1 kerosene, 3 heavy
      // oil and 4 petroil, each with its own unit count.
      assertEquals(6000, MCH_FuelCompat.getInput(canister(0)).units);
      assertEquals(13200, MCH_FuelCompat.getInput(canister(1)).units);
      assertEquals(375, MCH_FuelCompat.getInput(canister(3)).units);
      assertEquals(900, MCH_FuelCompat.getInput(canister(4)).units);
      assertEquals(GameRegistry.findItem("hbm", "item.canister_empty"), MCH_FuelCompat.getInput(canister(0)).getEmpty().func_77973_b());
      // Meta 5 is water and meta 9 has no container, so both give null.
      assertNull(MCH_FuelCompat.getInput(canister(5)));
      assertNull(MCH_FuelCompat.getInput(canister(9)));
      ItemStack tagged = canister(0);
      tagged.func_77982_d(new NBTTagCompound());
      // A canister carrying an NBT tag is not matched.
      assertNull(MCH_FuelCompat.getInput(tagged));
      assertNull(MCH_FuelCompat.getInput(TINY));
      assertNull(MCH_FuelCompat.getInput(CAN));

      ((List)FluidContainerRegistry.allContainers).add("not a container");
      // A registry entry that is not a FluidContainer, added through a raw List, makes the rebuilt
      // table empty, so even the diesel canister gives null.
      MCH_FuelCompat.initialize();
      assertNull(MCH_FuelCompat.getInput(canister(0)));
   }
}
