// Stand-in for the vendor's parameters server (outside service that can't be had), which
// starter._fetchparameters asks: an HTTP server on 127.0.0.1, on a free port, that answers GET
// /offroad/params with a parameters map serialized by B4XSerializator, as the starter reads it. The map
// comes from a text file of key=value lines read at start ('#' starts a comment line): true and false
// become Booleans, whole numbers Integers (Long when larger), other numbers Doubles, the rest Strings.
// The launcher (--params FILE) and the tests start it and point offroad.params.base at base().
package com.lorrovik.offroadincl.paramsserver;

import anywheresoftware.b4a.randomaccessfile.B4XSerializator;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;

public final class ParamsServer {
	private final HttpServer server;
	private final LinkedHashMap<String, Object> params;

	private ParamsServer(HttpServer server, LinkedHashMap<String, Object> params) {
		this.server = server;
		this.params = params;
	}

	public static ParamsServer start(File file) throws IOException {
		final LinkedHashMap<String, Object> params = read(file);
		final byte[] body = new B4XSerializator().ConvertObjectToBytes(params);
		HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		s.createContext("/offroad/params", ex -> {
			ex.sendResponseHeaders(200, body.length);
			try (OutputStream out = ex.getResponseBody()) {
				out.write(body);
			}
		});
		s.start();
		return new ParamsServer(s, params);
	}

	/** The scheme, host and port to give offroad.params.base. */
	public String base() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public LinkedHashMap<String, Object> params() {
		return params;
	}

	public void stop() {
		server.stop(0);
	}

	static LinkedHashMap<String, Object> read(File file) throws IOException {
		LinkedHashMap<String, Object> m = new LinkedHashMap<String, Object>();
		for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
			line = line.trim();
			int eq = line.indexOf('=');
			if (line.isEmpty() || line.startsWith("#"))
				continue;
			if (eq <= 0)
				throw new IOException(file + ": not a key=value line: " + line);
			m.put(line.substring(0, eq).trim(), value(line.substring(eq + 1).trim()));
		}
		return m;
	}

	private static Object value(String v) {
		if (v.equals("true") || v.equals("false"))
			return Boolean.valueOf(v);
		if (v.matches("-?\\d+")) {
			long l = Long.parseLong(v);
			return l == (int) l ? (Object) (int) l : (Object) l;
		}
		try {
			return Double.valueOf(v);
		} catch (NumberFormatException e) {
			return v;
		}
	}
}
