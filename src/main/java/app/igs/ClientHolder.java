/*
 * Single static connection slot; IgsGame's send methods skip sending while it is null.
 */
package app.igs;

public class ClientHolder {
	public static GatewayConnection client;
}
