/*
 * Checks which sides register the config's own recipes. A dedicated server does, while a client
 * does only when loadClientConfigInMultiplayer under [client_only] is true. A client start also
 * writes the [client_only] section into the file, and a server start does not.
 */
package com.syroren.recipemaker;

import static com.syroren.recipemaker.GameRun.crafting;
import static com.syroren.recipemaker.GameRun.lists;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SideRulesTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void localRecipesRegisterOnServerAndOnAClientOnlyWhenAllowed() throws Exception {
        File folder = tmp.getRoot();
        String config = lists("minecraft:book=minecraft:paper", "");

        GameRun.start("server", folder, config);
        assertEquals(1, crafting().size());
        assertFalse(GameRun.read(GameRun.configFile(folder)).contains("client_only"));

        GameRun.start("client", folder, config);
        assertEquals(0, crafting().size());
        assertTrue(GameRun.read(GameRun.configFile(folder)).contains("[client_only]"));

        // Appending the section with true after the lists makes the client register the book.
        GameRun.start("client", folder, config + "[client_only]\nloadClientConfigInMultiplayer=true\n");
        assertEquals(1, crafting().size());
    }
}
