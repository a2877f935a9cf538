/*
 * Downloads the configured url into a temporary file under savePath, then renames it to the
 * sanitized file name. download tries Apache HttpClient first, through the system proxy. If the
 * request fails with one particular authentication-challenge IOException, download hands over to
 * downloadWithConnection, which auto-logs in and retries with HttpURLConnection. Both paths share
 * downloadedBytes and fileSize: prepareTargetFile keeps or clears the temp file depending on
 * downloadedBytes, a Range header resumes from it, and transferData advances it chunk by chunk. A
 * JSON reply is treated as a server status, and readErrorBody turns it into a DownloadException.
 */
package com.nordedex.android.download;

import android.content.Context;
import android.net.Proxy;
import android.text.TextUtils;
import android.util.Log;

import com.nordedex.android.auth.AuthClient;
import com.nordedex.android.auth.AuthException;
import com.nordedex.android.auth.AuthConstants;
import com.nordedex.android.auth.ClientId;
import com.nordedex.android.auth.db.AuthInfo;
import com.nordedex.android.search.IApp;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;

/**
 * downloadedBytes and fileSize live on the instance, so a second download call on the same object
 * resumes from the bytes the first one wrote.
 */
public final class FileDownloader {

	private String fileName;
	private String tempFileName;
	private String savePath;
	private long fileSize;
	/**
	 * Bytes already in the temp file. Zero makes prepareTargetFile discard any old temp file;
	 * above zero, a Range header is sent.
	 */
	private long downloadedBytes;
	private DownloadListener listener;
	private int state;
	/**
	 * Only downloadWithConnection reads the two timeouts. Zero keeps its defaults of 10 s to
	 * connect and 60 s to read.
	 */
	private int connectTimeout;
	private int readTimeout;
	private String url;
	private HttpURLConnection connection = null;

	public FileDownloader(String fileName, String savePath, String url) {
		this.fileName = sanitizeFileName(fileName);
		// The temp name is built from the sanitized name, e.g. "my file.pdf" gives
		// "myfile.pdf.tmp".
		this.tempFileName = sanitizeFileName(fileName) + ".tmp";
		this.savePath = savePath;
		this.url = url;
		this.downloadedBytes = 0;
		this.listener = null;
		this.connectTimeout = 0;
		this.readTimeout = 0;
		this.state = 0;
	}

	public final String getFileName() {
		return fileName;
	}

	/**
	 * Deletes, rather than replaces, each separator, wildcard, quote and space. i advances only
	 * when nothing was deleted, since deleteCharAt shifts the next char into position i. E.g. "a
	 * b/c?.txt" becomes "abc.txt".
	 */
	private static String sanitizeFileName(String s) {
		StringBuffer buffer = new StringBuffer(s);
		int i = 0;
		while (i < buffer.length()) {
			switch (buffer.charAt(i)) {
			case '/':
			case '<':
			case '>':
			case '?':
			case '\\':
			case ':':
			case '*':
			case '|':
			case '"':
			case ' ':
				buffer.deleteCharAt(i);
				break;
			default:
				i++;
			}
		}
		return buffer.toString();
	}

	/**
	 * Ensures the save directory exists and returns the temp file. Throws 410 when the directory
	 * is missing and cannot be created, and 411 when the temp file cannot be created.
	 */
	private File prepareTargetFile() throws DownloadException {
		Log.d("DownloadFile", savePath);
		File saveDir = new File(savePath);
		if (!saveDir.exists() && !saveDir.mkdirs()) {
			throw new DownloadException(410, "path not found:" + savePath);
		} else {
			if (listener != null) {
			}
			
			File target = new File(savePath + "/" + tempFileName);
			// A leftover temp file with no recorded progress is deleted and recreated empty; one
			// with progress is kept so new bytes can be appended.
			if (target.exists() && downloadedBytes == 0)
				target.delete();
			if (!target.exists()) {
				try {
					target.createNewFile();
					// A freshly created file is empty, so progress is zeroed even if
					// downloadedBytes was above zero; otherwise the Range request would start past
					// the file's end.
					downloadedBytes = 0;
				} catch (IOException ioException) {
					throw new DownloadException(411, "file create fail:" + target.toString());
				}
			}
			if (listener != null) {
			}
			return target;
		}
	}
	
	/**
	 * Fetches the url field, not serverUrl; serverUrl and username matter only to the fallback.
	 * Throws 412 on transport errors, 413 on a status other than 200/206, 414 on body or file
	 * errors, and readErrorBody's codes on a JSON reply.
	 */
	public final void download(Context context, final String serverUrl, final String token, String username)
			throws DownloadException, AuthException {
		File target = null;
		try {
			target = prepareTargetFile();
		} catch(DownloadException de) {
			throw de;
		}
        HttpClient httpClient = new DefaultHttpClient();
        HttpParams params = httpClient.getParams();
		params.setParameter(HttpProtocolParams.HTTP_CONTENT_CHARSET, HTTP.UTF_8);
		params.setParameter(HttpProtocolParams.HTTP_ELEMENT_CHARSET, HTTP.UTF_8);
        // The system default proxy is used only when a host is set and its port is positive.
        String proxyHost = android.net.Proxy.getDefaultHost();
        int proxyPort = Proxy.getDefaultPort();
        if (proxyHost != null && proxyPort > 0) {
        	HttpHost proxy = new HttpHost(proxyHost, proxyPort);
        	httpClient.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy);
        }
        HttpResponse httpResponse = null;
        HttpGet request = new HttpGet(url);
        // Asks only for the bytes after those already saved, e.g. 4096 saved gives "bytes=4096-".
        if (downloadedBytes > 0)
        	request.addHeader("RANGE", "bytes=" + downloadedBytes + "-");
        request.addHeader("Content-Type", "application/json");
        request.addHeader("Cookie", "imdToken=\"" + token + "\"");
        request.addHeader("User-Agent", "imd-android-phone");
        try {
            httpResponse = httpClient.execute(request);
		} catch (ClientProtocolException e) {
			throw new DownloadException(412, "Http ClientProtocolException error.");
		} catch (IOException e) {
			// Only this message triggers the retry through HttpURLConnection, which needs a username;
			// a retry that returns has saved the file, otherwise the 412 below is thrown.
			if ("Received authentication challenge is null".equals(e.getMessage()) && !TextUtils.isEmpty(username)) {
				downloadWithConnection(context, serverUrl, token, username, true);
				return;
			}
			throw new DownloadException(412, "Http connection io error.");
		} catch (Exception e) {
			// Any other failure of execute also becomes 412, carrying its own message.
			throw new DownloadException(412, e.getMessage());
		}
        
        // 206 answers a request carrying a Range header with the rest of the file.
        int status = httpResponse.getStatusLine().getStatusCode();
        if(status != HttpStatus.SC_OK && status != HttpStatus.SC_PARTIAL_CONTENT) { 
        	throw new DownloadException(413, "response code error.");
        }
        // This header decides below whether the body is a server status or the file itself.
        String contentType = httpResponse.getHeaders("Content-Type")[0].getValue();        
		InputStream inputStream = null;
		try {
			inputStream = httpResponse.getEntity().getContent();
			// only a full response carries the whole file length
			if (status == HttpStatus.SC_OK)
				fileSize = httpResponse.getEntity().getContentLength();
		} catch (IllegalStateException e) {
			throw new DownloadException(414, "IllegalStateException error.");
		} catch (IOException e) {
			throw new DownloadException(414, "IOException error.");
		} 
		// With a JSON type, readErrorBody ends in a DownloadException. If reading the body fails
		// instead, download returns without saving anything.
		if (!TextUtils.isEmpty(contentType) && contentType.indexOf("application/json") >= 0) {
			try {
				readErrorBody(inputStream);
			} catch (IOException e) {
			} catch (DownloadException de) {
				throw de;
			} 
		} else {
			// A 206 reply leaves fileSize at the value from an earlier full response, so it must
			// already be positive here.
			if (fileSize <= 0) {
				throw new DownloadException(414, "文件没有正常取得");
			}
			
			// 以下开始下载
	        byte data[] = new byte[1024]; 
	        FileOutputStream output = null;
	        try {
				// Append mode, so the new bytes follow those an earlier attempt already wrote.
				output = new FileOutputStream(savePath + "/" + tempFileName, true);
			} catch (FileNotFoundException e) {
				throw new DownloadException(414, "文件没有找到");
			} 
			
			try {
				transferData(output, downloadedBytes, inputStream, data);
			} catch (IOException e) {
				throw new DownloadException(414, "文件写入异常");
			}
			moveToTarget(target);
			try {
				output.flush();
				output.close();
			} catch (IOException ioException) {
			}
		}
	}

	/**
	 * Fallback path: logs in, then fetches url with HttpURLConnection using the same headers and
	 * resume rule. retry permits one recursive call on the same authentication message; that call
	 * passes false, so it happens at most once.
	 */
	private void downloadWithConnection(Context context, final String serverUrl, final String token,
		final String username, boolean retry) throws DownloadException, AuthException {	

		// Without a username no stored session can be loaded, so the retry is skipped.
		if(TextUtils.isEmpty(username)){
			return;
		}
		new AuthConstants();
		ClientId clientId = new ClientId(context);
		AuthClient authClient = new AuthClient();
		AuthInfo info = new AuthInfo();
		// Reuses the stored session for this username, when one exists, before auto-login.
		if(info.load(context, username)!=null){
			authClient.setSessionStore(info);
		}
		authClient.setClientId(clientId);
		// An AuthException from the login is outside the try below, so it reaches download's
		// caller unchanged.
		authClient.autoLogin(context, serverUrl);
		
		if (listener != null) {
		}
		
		File target = null;
		try {
			// Prepared again after login. With downloadedBytes unchanged, an existing partial temp
			// file is kept rather than cleared.
			target = prepareTargetFile();
		} catch(DownloadException de) {
			throw de;
		}

		FileOutputStream output = null;
		try {
			URL url = new URL(this.url);
			connection = (HttpURLConnection)url.openConnection();
			// The defaults apply first; positive timeout fields override them just below.
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(60000);
			if (connectTimeout > 0)
				connection.setConnectTimeout(connectTimeout);
			if (readTimeout > 0)
				connection.setReadTimeout(readTimeout);
			if (downloadedBytes > 0)
				connection.setRequestProperty("RANGE", "bytes=" + downloadedBytes + "-");
			connection.setRequestProperty("Content-Type", "application/json");
			connection.setRequestProperty("Cookie", "imdToken=\"" + token + "\"");
			connection.setRequestProperty("User-Agent", "imd-android-phone");
			// getResponseCode sends the request, so the authentication-challenge IOException
			// handled at the end can surface here.
			int status = connection.getResponseCode();
			if (status != HttpURLConnection.HTTP_OK && status != HttpURLConnection.HTTP_PARTIAL) {
				throw new DownloadException(413, String.valueOf(status)+":"+connection.getResponseMessage());
			}
			String contentType = connection.getHeaderField("Content-Type");
			String contentTypeMessage = "contentType--" + contentType;
			IApp.resetSession();
			if (listener != null) {
			}
			InputStream inputStream = connection.getInputStream();
			// readErrorBody's DownloadException is not caught by the inner try, so the catch below
			// rethrows it. A read IOException is printed, and the method returns with no file.
			if (!TextUtils.isEmpty(contentType) && contentType.indexOf("application/json") >= 0) {
				try {
					readErrorBody(inputStream);
				} catch (IOException e) {
					e.printStackTrace();
				}
				return;
			}
			// only a full response carries the whole file length
			if (status == HttpURLConnection.HTTP_OK) {
				fileSize = connection.getContentLength();
				String sizeMessage = "fileSize" + fileSize;
				IApp.resetSession();
				if (fileSize <= 0) {
					throw new DownloadException(414, "文件没有正常取得");
				}
			}
			byte data[] = new byte[1024]; 
				// Assigned to the outer variable so that the finally block closes it on every
				// exit.
				output = new FileOutputStream(savePath + "/" + tempFileName, true);
				transferData(output, downloadedBytes, inputStream, data);
			moveToTarget(target);
			if (listener != null) {
			}
		} catch (IOException ex) {
			// Retries once more, with a new auto-login; a second challenge there gives the 412.
			if (retry && "Received authentication challenge is null".equals(ex.getMessage())) {
				downloadWithConnection(context, serverUrl, token, username, false);
				return;
			}
			throw new DownloadException(412, "Http connection io error.");
		} catch (DownloadException de) {
			String message = String.valueOf(de.getCode()) + ",/" + de.getMessage();
			IApp.resetSession();
			throw de;
		} catch (Exception ex) {
			// Other exceptions, such as unchecked ones, become 414 with their message.
			throw new DownloadException(414, ex.getMessage());
		} finally {
			if (output != null) {
				try {
					output.close();
				} catch (IOException e) {
				}
			}
			if (listener != null) {
			}
		}	
	}

	/**
	 * Copies chunks until downloaded reaches fileSize or the stream ends. downloaded starts at the
	 * bytes already saved, so a 206 reply stops at the total size. downloadedBytes is updated
	 * after each chunk, so an interrupted transfer can resume from what was written.
	 */
	private void transferData(FileOutputStream output, long downloaded, InputStream inputStream, byte[] data)
			throws IOException {
		int count = 0;
		int lastProgress = 0;
		while (downloaded < fileSize && count != -1) {
			count = inputStream.read(data);
			// After -1, the continue goes to the loop test, which then ends the loop because count
			// is -1.
			if (count < 0)
				continue;
			output.write(data, 0, count);
			downloaded += count;
			downloadedBytes = downloaded;
			// Progress runs from 0 to 97, e.g. 512 of 1024 bytes gives 48. The product is computed
			// in long before dividing.
			int currentProgress = (int)(downloaded * 97 / fileSize);
			if (currentProgress > lastProgress) {
				if (this.listener != null) {
					String progress = "downloading " + downloaded;
				}
				lastProgress = currentProgress;
			}
		}
	}
	
	/**
	 * Deletes any existing file with the final name, then renames the temp file onto that name
	 * inside savePath.
	 */
	private void moveToTarget(File target) {
		File realFile = new File(savePath + "/" + fileName);
		if (realFile.exists())
			realFile.delete();
		target.renameTo(realFile);
	}
	
	/**
	 * Reads the whole body as text in the default charset and always ends in an exception. "0"
	 * gives 414, "2" gives 501 (queued), "3" gives 502 (download limit reached), and any other
	 * text gives 414 with that text as the message.
	 */
	private static void readErrorBody(InputStream inputStream) throws DownloadException, IOException {	
		StringBuffer errbuffer = new StringBuffer();
		byte[] b = new byte[1024];
		int i = 0;
		while ((i = inputStream.read(b)) > 0)
			errbuffer.append(new String(b, 0, i));
		String message = "down json:"+errbuffer.toString();
		IApp.resetSession();
		if("0".equals(errbuffer.toString()))
			throw new DownloadException(414, "download fail");
		else if("2".equals(errbuffer.toString()))
			throw new DownloadException(501, "file on queue");
		else if("3".equals(errbuffer.toString()))
			throw new DownloadException(502, "out limit download count");
		else 
			throw new DownloadException(414, errbuffer.toString());
	}
}
