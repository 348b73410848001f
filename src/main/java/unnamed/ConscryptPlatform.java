/*
 * Exposes Conscrypt through SocketPlatform. Availability is probed once when the class loads. Only
 * sockets that Conscrypt owns get their application protocol read, or session tickets and the
 * protocol list applied; other sockets are left unchanged and report a null protocol.
 */
package unnamed;

import java.util.List;

import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;

public final class ConscryptPlatform implements SocketPlatform
{
	public static final DefaultProvider DEFAULT_PROVIDER = new DefaultProvider();
	
	public static final boolean CONSCRYPT_AVAILABLE = isAvailable();
	
	private static boolean isAvailable()
	{
		try
		{
			// The Version class is loaded without initializing it, so a missing Conscrypt library
			// ends in the caught error and returns false before any Conscrypt method runs.
			Class.forName("org.conscrypt.Conscrypt$Version", false, ConscryptProbe.class.getClassLoader());
			return Conscrypt.isAvailable() && ConscryptProbe.check();
		}
		catch(NoClassDefFoundError | ClassNotFoundException ignored)
		{
		}
		return false;
	}
	
	@Override
	public final boolean isSupported() { return CONSCRYPT_AVAILABLE; }
	
	@Override
	public final boolean isConscrypt(SSLSocket socket) { return Conscrypt.isConscrypt(socket); }
	
	@Override
	public final String getApplicationProtocol(SSLSocket socket) { return isConscrypt(socket) ? Conscrypt.getApplicationProtocol(socket) : null; }
	
	@Override
	public final void configureProtocols(SSLSocket socket, String hostname, List protocols)
	{
		if(isConscrypt(socket))
		{
			Conscrypt.setUseSessionTickets(socket, true);
			Object platform = PlatformRegistry.INSTANCE;
			Conscrypt.setApplicationProtocols(socket, (String[])ProtocolLists.toProtocolStrings(protocols).toArray(new String[0]));
		}
	}
}
