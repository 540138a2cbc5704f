/*
 * Holds a single read-only name, given when it is constructed.
 */
package com.lorririx.battery.bean

class UploadBean(val name: String)
