package com.privevia.assemble;

/**
 * 描述：assemble助手类
 */
public final class AssembleHelper {

}
