/*
 * Wraps an HttpProcessIml built from a path, plus a base URL read from webapp.properties.
 * getHttpResult asks the wrapped object to call that URL and stores the boolean outcome, which
 * getError then checks, so getError reflects the latest getHttpResult call. SendHttpRequest stands
 * alone: it splits a query-style URL into endpoint and form body, POSTs the body, and returns the
 * response text or an "error: " string.
 */
package com.sydedex.gisp.client;

import com.neusoft.avnc.gisapi.HttpProcessIml;
import com.neusoft.avnc.gisapi.ParameterException;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Properties;

public class HttpProcess{
	/**
	 * Starts false, so getError delegates until a getHttpResult call succeeds.
	 */
	private boolean result = false;
    private String baseURL = "";
    private HttpProcessIml httpIml = null;
    
    /**
     * [构造方法]
     * 从类路径根目录的 webapp.properties 读取 url
     * @param xmlpath 传给 HttpProcessIml 的参数
     */
    public HttpProcess(String xmlpath){
    	// Any failure here, such as a missing properties resource, is printed and swallowed,
    	// leaving httpIml or baseURL at their defaults.
    	try{
    		this.httpIml = new HttpProcessIml(xmlpath);
    		Properties urlProps = new Properties();
    		InputStream is = this.getClass().getResourceAsStream("/webapp.properties");
    		urlProps.load(is);
    		is.close();
    		this.baseURL = urlProps.getProperty("url");
    	}
    	catch(Exception e){
    		e.printStackTrace();
    	}
    }
    /**
     * 取出错误信息
     * @return  错误信息
     */
    public String getError()
    {
    	if(! result)
    		return httpIml.getError();
    	return null;
    }
    
    /**
     * [发送消息]
     * @param str 待发送的消息
     * @return 调用结果字符串
     */
    public String SendHttpRequest(String str){
    	URL url = null;
    	URLConnection urlConn = null;
    	HttpURLConnection ph = null;
    	DataOutputStream wr = null;
    	BufferedReader in = null;
    	String inputString = null;
    	String server = str.substring(0,str.indexOf("?"));
    	String host = server.substring(server.indexOf("http://")+7);
    	host = host.substring(0,host.indexOf("/"));
    	String data = str.substring(str.indexOf("?")+1);
    	str = str.replaceAll(" ", "+");
    	try{
    		String inputLine = null;
    		url = new URL(server);
    		urlConn = url.openConnection();
    		ph = (HttpURLConnection)urlConn;
    		ph.setRequestMethod("POST");
    		ph.setDoInput(true);
    		ph.setDoOutput(true);
    		ph.setRequestProperty("host",host );
    		ph.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
    		// Length is the GBK byte count, matching the bytes written below.
    		ph.setRequestProperty("Content-Length", String.valueOf(data.getBytes("GBK").length));
    		wr = new DataOutputStream(ph.getOutputStream());
    		ph.connect();
    		wr.write(data.getBytes("GBK"));
    		wr.flush();
    		wr.close();
    		in = new BufferedReader(new InputStreamReader(ph.getInputStream()));
    		while ((inputLine = in.readLine()) != null) {
    			// Stays null when the response has no lines, so an empty body returns null.
    			if (inputString == null) inputString = "";
    			inputString += inputLine.trim();
    			inputString += "\r\n";
    		}
    		in.close();
    		ph.disconnect();
    	}
    	catch(Exception e){
    		return "error: "+e.getMessage();
    	}
    	finally{
    		try{
    			if(wr!=null)wr.close();
    			if(in!=null)in.close();
    			if(ph!=null) ph.disconnect();
    		}
    		catch(IOException e){
    			// A return here replaces the normal return value.
    			return "error: "+e.getMessage();
    		}
    	}
    	return inputString;
    }
    /**
     * [返回调用结果]
     * @return true|false 调用结果
     */
    public boolean getHttpResult(){
    	try{
    		// Any exception counts as a failed call.
    		result = httpIml.getHttpResult(baseURL);
    	}
    	catch(Exception e)
    	{
    		result = false;
    	}
    	return result;
    }
    /**
     * [获取参数]
     * @param name 需要获取的参数名称
     * @return 参数的值，出错时为 "error:" 加错误信息
     */
    public String getValue(String name){
    	// Shadows the result field, which this method leaves untouched.
    	String result = "";
    	try {
			result = httpIml.getValue(name);
		} catch (ParameterException e) {
			result = "error:"+e.getMessage();
		}
    	return result;
    }
}
