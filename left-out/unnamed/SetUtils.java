/*
 * Static helper that builds a HashSet from varargs, presized from the element count through
 * MapSizing.
 */
package unnamed;

import java.util.HashSet;

public class SetUtils extends CollectionBase {

    /**
     * <p>一个将指定的元素组合到 {@link HashSet} 中的辅助函数</p>
     */
    @SafeVarargs
    public static <Element> HashSet<Element> newHashSetOf(Element... elements) {
        final int size = elements.length; // 获取数组的长度

        // 根据元素数量计算哈希集合的初始容量
        int capacity = MapSizing.mapCapacity(size);

        // 创建一个新的哈希集合，容量取上面计算的值
        HashSet<Element> set = new HashSet<>(capacity);

        // Duplicates collapse into one entry, and an empty argument list yields an empty set.
        for (Element element : elements) {
            set.add(element); // 添加到当前的哈希集中
        }

        return set; // 添加完毕之后直接返回集合本身
    }
}
