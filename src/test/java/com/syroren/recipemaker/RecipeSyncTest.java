package com.syroren.recipemaker;

import static com.syroren.recipemaker.GameRun.crafting;
import static com.syroren.recipemaker.GameRun.lists;
import static com.syroren.recipemaker.GameRun.smelting;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.syroren.recipemaker.network.PacketHandler;
import com.syroren.recipemaker.network.SyncRecipesPacket;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.gameevent.PlayerEvent;
import cpw.mods.fml.common.registry.GameRegistry;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.crafting.ShapelessRecipes;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class RecipeSyncTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final EntityPlayerMP player = new EntityPlayerMP("Player1");
    /**
     * One crafting line and an empty furnace list.
     */
    private final SyncRecipesPacket book = new SyncRecipesPacket(new String[] {"minecraft:book=minecraft:paper"}, new String[0]);

    private void logIn() {
        FMLCommonHandler.instance().bus().post(new PlayerEvent.PlayerLoggedInEvent(player));
    }

    @Test
    public void aSingleplayerLoginSendsTheLocalListsThatTheClientRegisters() throws Exception {
        GameRun.start("singleplayer", tmp.getRoot(), lists("minecraft:book=minecraft:paper", "minecraft:sand=minecraft:glass=0.1"));
        // Singleplayer starts as the client side, so start-up registers nothing local.
        assertTrue(crafting().isEmpty());
        // Logging in on the integrated server sends the local lists to its own client, which
        // registers them.
        logIn();
        assertEquals(1, crafting().size());
        assertEquals(1, smelting().size());
    }

    @Test
    public void receivedListsReplaceTheClientsOwnRecipes() throws Exception {
        GameRun.start("server", tmp.getRoot(), null);
        assertEquals(6, crafting().size());
        PacketHandler.INSTANCE.sendTo(book, player);
        assertEquals(1, crafting().size());
        assertSame(GameRegistry.findItem("minecraft", "book"), ((ShapelessRecipes) crafting().get(0)).output.func_77973_b());
        assertTrue(smelting().isEmpty());
    }

    @Test
    public void aCountBeyondTheBytesIsRefusedAndEmptyServerListsSendNothing() throws Exception {
        ByteBuf buf = Unpooled.buffer();
        // Each string needs at least one length byte, so a count of 3 cannot fit in the 2 bytes
        // that follow.
        buf.writeInt(3);
        buf.writeByte(0);
        buf.writeByte(0);
        try {
            new SyncRecipesPacket().fromBytes(buf);
            fail("a count of 3 with 2 bytes left was read");
        } catch (IllegalArgumentException expected) {
        }

        // With both server lists empty, the login sends nothing, so the book received just before
        // stays as the only recipe.
        GameRun.start("server", tmp.getRoot(), lists("", ""));
        PacketHandler.INSTANCE.sendTo(book, player);
        logIn();
        assertEquals(1, crafting().size());
    }
}
