package com.lorririx.battery.bean

/**
 * The feedback server's answer: code 200 on success, with its data.
 */
class Responese<out T>(val code: Int, val data: T)
