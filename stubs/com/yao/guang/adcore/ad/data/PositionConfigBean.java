// SKELETON
package com.yao.guang.adcore.ad.data;

public class PositionConfigBean  {
}
