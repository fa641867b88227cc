/*
 * Client-side entry point; on client initialization it only writes one info line to a logger named
 * after MOD_ID.
 */
package better.enchantment;

import net.fabricmc.api.ClientModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BetterEnchantmentClient implements ClientModInitializer {
	public static final String MOD_ID = "better-enchantment";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
    public void onInitializeClient() {
		LOGGER.info("Better Enchantment loaded (client)");
    }
}
