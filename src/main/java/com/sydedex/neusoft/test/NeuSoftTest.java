package com.sydedex.neusoft.test;

/**
 * 测试类
 */
public class NeuSoftTest {
	
	/**
	 * 测试方法
	 * @throws Exception 
	 */
	public static void testMap() throws Exception {
	}
	
	/**
	 * @param args args
	 */
	public static void main(String[] args) {
	}

}
