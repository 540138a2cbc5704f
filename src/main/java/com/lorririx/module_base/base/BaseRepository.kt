/*
 * An empty open class that other classes may extend.
 */
package com.lorririx.module_base.base

open class BaseRepository
