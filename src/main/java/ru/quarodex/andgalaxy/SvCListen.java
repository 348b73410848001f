/*
 * Bound service that owns the IRC socket and a queue of received lines. handleLine takes each
 * incoming line: a PING command is answered at once with PONG, and any other line is queued for
 * consumers, who poll hasMessages, then nextMessage, and split lines with parseMessage. onCreate
 * must run before any line arrives, since it creates the queue, and it acquires a partial wake
 * lock that releaseWakeLock or onDestroy gives back.
 */
package ru.quarodex.andgalaxy;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.PowerManager;

import java.util.LinkedList;

import ru.quarodex.andgalaxy.net.IrcSocket;

public class SvCListen extends Service implements MessageConnection, MessageSource
{
	private ServerConfig config;
	private IrcSocket socket;
	private IBinder binder = new LocalBinder(this);
	private LinkedList messageQueue;
	private PowerManager.WakeLock wakeLock;
	private PowerManager powerManager;
	
	/**
	 * Разбирает Irc-строку на компоненты. Регистр команды не меняется.
	 * :nickname!username@host.domain command [params] [:text]
	 * 
	 * @param message Irc-строка
	 * @return массив из четырёх: префикс, команда, параметры и текст;
	 *         null для пустой строки
	 */
	private static String[] splitMessage(final String message)
	{
		if ((message == null) || (message.length() == 0)) return null;

		final int len = message.length();
		final String[] ret = new String[4];
		int i = 0;
		int p = message.indexOf(":");
		if (p == 0)
		{
			// prefix existed.
			p = message.indexOf(" ");
			if (p < 0) p = len;
			ret[0] = message.substring(1, p).trim();
			i = p;
		}

		// Example: ':nick!u@h PRIVMSG #chan :hi there' gives the prefix 'nick!u@h', the command
		// 'PRIVMSG', the params '#chan' and the text from 'hi there'; without a leading ':' the
		// prefix slot stays null.
		int end = message.indexOf(" ", i + 1);
		if (end < 0)
			end = len;
		ret[1] = message.substring(i, end).trim();
		i = end + 1;

		// the text part starts at the first ':' preceded by a space
		int textStart = i;
		// A ':' inside a parameter is skipped; only one preceded by a space opens the text. The
		// search starts at an index of at least 1, so charAt(textStart - 1) stays in range.
		while (true)
		{
			textStart = message.indexOf(":", textStart);
			if ((textStart < 0) || (message.charAt(textStart - 1) == ' '))
				break;
			textStart++;
		}
		if (textStart > 0)
		{
			ret[2] = message.substring(end, textStart).trim();
			// Only the text part goes through MessageDecoder; with no text, slot 3 holds an empty
			// string, not null.
			ret[3] = MessageDecoder.decode(message.substring(textStart + 1, len));
		}
		else
		{
			ret[2] = message.substring(end, len).trim();
			ret[3] = "";
		}
		return ret;
	}

	@Override
	public final void handleLine(final String line)
	{
		// A line that merely contains PING, such as a message quoting the word, is queued like any
		// other; only the exact PING command gets a PONG and a socket.keepAlive call.
		if (line.contains("PING")){
			final String[] parts = splitMessage(line);
			if (parts[1].equals("PING")){
				sendMessage("PONG");
				socket.keepAlive();
			} else
				synchronized (messageQueue) { messageQueue.add(line); }
		}
		else
			synchronized (messageQueue) { messageQueue.add(line); }
	}

	public final void connect(final ServerConfig config)
	{
		socket = new IrcSocket(this);
		// config.attach runs even when open fails, but socket.start is called only after a
		// successful open.
		final boolean connected = socket.open(config.getHost(), config.getPort());
		config.attach(this);
		this.config = config;
		if (connected) socket.start();
	}

	@Override
	public final boolean isConnected()
	{
		// False before the first connect, when no socket exists yet.
		return socket == null ? false : socket.isOpen();
	}

	@Override
	public final boolean hasMessages()
	{
		synchronized (messageQueue) { return !messageQueue.isEmpty(); }
	}

	@Override
	public final String[] parseMessage(final String message)
	{
		return splitMessage(message);
	}

	@Override
	public IBinder onBind(final Intent intent)
	{
		return binder;
	}
	
	@Override
	public final String nextMessage()
	{
		// LinkedList.removeFirst throws NoSuchElementException on an empty queue, so check
		// hasMessages first.
		synchronized (messageQueue) { return (String) messageQueue.removeFirst(); }
	}

	@Override
	public void onCreate()
	{
		super.onCreate();
		messageQueue = new LinkedList();
		powerManager = (PowerManager)getSystemService(POWER_SERVICE);
		wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "Galaxy network lock");
		wakeLock.acquire();
	}

	@Override
	public void onDestroy()
	{
		// Releases the lock if it is still held, then ends the whole process.
		if (wakeLock != null)
			wakeLock.release();
		System.exit(0);
		super.onDestroy();
	}

	@Override
	public final void sendMessage(final String msg)
	{
		// Like the methods below, this needs connect to have run first, since socket is assigned
		// only there.
		socket.write(msg);
	}

	@Override
	public final String receiveLine()
	{
		final String line = socket.readLine();
		return line;
	}

	@Override
	public final void disconnect()
	{
		socket.close();
	}
	
	@Override
	public final void reconnect(){
		socket.keepAlive();
	}

	public final void releaseWakeLock()
	{
		if (wakeLock != null)
		{
			
			wakeLock.release();
			// Nulling the field keeps onDestroy's check from releasing the lock a second time.
			wakeLock = null;
		}
	}
}
