// 替身：代替 BGABanner 库的 BGALocalImageSize（本地图片解码的最大宽高；最小屏幕宽高此处不用）
package cn.bingoogolapple.bgabanner;

public class BGALocalImageSize {
    final int maxWidth;
    final int maxHeight;

    public BGALocalImageSize(int maxWidth, int maxHeight, float minScreenWidth, float minScreenHeight) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }
}
