/*
 * Wraps an HttpProcessIml helper pointed at the "url" entry of the classpath webapp.properties,
 * and also offers a standalone form POST. getError returns the helper's error only while the
 * shared result flag is false, which holds until getHttpResult succeeds. SendHttpRequest splits a
 * URL at "?" into endpoint and form body, posts the body and returns the response text or an
 * "error: " message.
 */
package com.belveno;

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

public class HttpProcess
{
	private String httpResult = "";
	private boolean result = false;
	private String baseURL ="";
	private HttpProcessIml httpIml = null;
	
	/**
	 * Any failure here is only printed, leaving baseURL empty and possibly httpIml null.
	 */
	public HttpProcess(String result)
	{	
		try{
			httpIml = new HttpProcessIml(result);
			Properties urlProps = new Properties();
			InputStream is = this.getClass().getResourceAsStream("/webapp.properties");
			urlProps.load(is);
			is.close();
			baseURL = urlProps.getProperty("url");
			
	    }catch(Exception e){
	    	e.printStackTrace();
	    }
	}
	
	public String getError()
	{
		if(result == false)
			return httpIml.getError();
		
		return null;
	}
	
	public String SendHttpRequest(String szUrl) 
	{ 
		URL url = null;
		URLConnection httpConn = null;
		HttpURLConnection conn = null;
		DataOutputStream ds = null;
		BufferedReader in = null; 
		String RtnInfo =null;
		
	   String szServer = szUrl.substring(0,szUrl.indexOf("?"));
	   String szHost = szServer.substring(szServer.indexOf("http://")+7);
	   szHost = szHost.substring(0,szHost.indexOf("/"));
	   String szData = szUrl.substring(szUrl.indexOf("?")+1);
	   String Result=null;
	 
	   szUrl = szUrl.replaceAll(" ", "+");
	   
		try 
		{ 
			url = new URL(szServer);
			httpConn = url.openConnection();
			conn = (HttpURLConnection) httpConn;
			
			//设置请求的方法 
			conn.setRequestMethod("POST"); 
			conn.setDoInput(true);
			conn.setDoOutput(true);
			
			//设置 http 请求头的字段
			conn.setRequestProperty("host",szHost);  
			conn.setRequestProperty( "Content-Type", "application/x-www-form-urlencoded");
			conn.setRequestProperty("Content-Length", String.valueOf(szData.getBytes("ISO-8859-1").length));
			
			//设置读取超时时间
			System.setProperty("sun.net.client.defaultReadTimeout", "10000");	
		    	           
		    ds = new DataOutputStream(conn.getOutputStream());
		   	conn.connect();

		   	//向输出流写东西
		   	ds.write(szData.getBytes("GBK"));
		   	ds.flush();
		   	ds.close();
		   	
		   	in=new BufferedReader(new InputStreamReader(conn.getInputStream()));//获取返回内容
		   	String line=null;  		   	
		   	// Each line is trimmed and ends with "\r\n". An empty response leaves Result null, so
		   	// null is returned.
		   	while ((line=in.readLine())!=null)
		   	{  
			   	if(Result==null)
			   		Result="";
			   	
			    Result = Result + line.trim();
			    Result = Result + "\r\n";
		   	}
		   	
			in.close();								    
			conn.disconnect();
			RtnInfo = Result;
		} catch(Exception e) { 
			RtnInfo = "error: " + e.getMessage();
		} finally {
			// If a close fails here, its error message replaces the normal return value.
			try { 
				if (ds != null) { 
					ds.close();
				} 
				if (in != null) { 
					in.close();
				} 
				if (conn != null) { 
					conn.disconnect();
				} 
			} catch (IOException ex) { 
				return "error: " + ex.getMessage();
			}
		}
		
		return RtnInfo; 
	} 
	
	/**
	 * Exceptions yield false, with their message kept in httpResult.
	 */
	public boolean getHttpResult()
	{
		try {
			result = httpIml.getHttpResult(baseURL);	
		}catch (Exception e) {
			httpResult = "error:" + e.getMessage();			
			result = false;
	    }
		
		return result;
	}
	
	public String getValue(String key)
	{
		String tmp_val = "";
		try {
			tmp_val = httpIml.getValue(key);
			// For "bound", spaces become commas and the last character is dropped, so "1 2 3 "
			// becomes "1,2,3".
			if(key != null && key.equals("bound")){
				tmp_val = tmp_val.replace(' ', ',');
				tmp_val = tmp_val.substring(0, tmp_val.length()-1);
			}
		} catch (ParameterException e) {
			tmp_val = "error:" + e.getMessage();
		}
		
		return tmp_val;
	}
}
