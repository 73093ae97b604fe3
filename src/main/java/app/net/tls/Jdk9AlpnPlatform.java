/*
 * OkHttp platform that negotiates ALPN through two Method objects supplied by the caller. One is
 * invoked on the socket's SSLParameters to set the offered protocol names, and the other is
 * invoked on the socket to read the protocol that was chosen. The names must be set before the TLS
 * handshake for them to be offered.
 */
package app.net.tls;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

import okhttp3.internal.platform.Platform;
import okhttp3.Protocol;

/**
 * ALPN support through reflected protocol methods of SSLParameters and SSLSocket.
 */
public final class Jdk9AlpnPlatform extends Platform
{
    public final Method getSelectedProtocolMethod;
    public final Method setProtocolsMethod;

    /**
     * The arguments come in the order set, then get, the reverse of the field order; swapping them
     * would invoke the wrong method.
     */
    public Jdk9AlpnPlatform(Method setProtocolsMethod, Method getSelectedProtocolMethod)
    {
        this.setProtocolsMethod = setProtocolsMethod;
        this.getSelectedProtocolMethod = getSelectedProtocolMethod;
    }

    @Override
    public void configureTlsExtensions(SSLSocket sslSocket, String s, List<Protocol> list)
    {
        try
        {
            SSLParameters sslParameters = sslSocket.getSSLParameters();
            List<String> protocolNames = Platform.alpnProtocolNames(list);
            // The String[] is wrapped in an Object[] so the reflective call gets it as one
            // argument instead of spreading it as varargs.
            setProtocolsMethod.invoke(sslParameters, new Object[]{protocolNames.toArray(new String[protocolNames.size()])});
            // The parameters are changed on a copy, so they must be written back to the socket to
            // take effect.
            sslSocket.setSSLParameters(sslParameters);
        }
        catch (IllegalAccessException | InvocationTargetException e)
        {
            // Reflection failures are rethrown as an AssertionError with the cause kept.
            throw new AssertionError("unable to set ssl parameters", e);
        }
    }

    @Override
    @Nullable
    public String getSelectedProtocol(SSLSocket sslSocket)
    {
        try
        {
            String str = (String) getSelectedProtocolMethod.invoke(sslSocket);
            // Null and the empty string both mean no protocol was negotiated, and both become
            // null.
            if (str != null && !str.equals(""))
                return str;
            else
                return null;
        }
        catch (IllegalAccessException | InvocationTargetException e)
        {
            throw new AssertionError("unable to get selected protocols", e);
        }
    }

}
