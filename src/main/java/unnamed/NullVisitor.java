package unnamed;

/**
 * Provides a default implementation for <code>NodeVisitor</code> methods.  All
 * methods return <code>null</code>.
 */
public class NullVisitor<R,D> implements NodeVisitor<R,D>
{
    @Override
    public R visitClassDescriptor(ClassDescriptor9 node, D data)
    {
        return visitNull(node, data);
    }

    /**
     * Image nodes go through visitContainer, so overriding visitContainer also changes what image
     * nodes return.
     */
    @Override
    public R visitImageNode(ImageNodeData node, D data)
    {
        return visitContainer(node, data);
    }

    @Override
    public R visitLink(LinkNodeData node, D data)
    {
        return visitNull(node, data);
    }

    @Override
    public R visitTable(TableNodeData node, D data)
    {
        return visitNull(node, data);
    }
    @Override
    public R visitTypeParameter(TypeParameter8 node, D data)
    {
        return visitNull(node, data);
    }
    /**
     * Buttons go through visitBlock, like paragraphs and footers.
     */
    @Override
    public R visitButton(ButtonNode node, D data)
    {
        return visitBlock(node, data);
    }
    @Override
    public R visitFrame(FrameNode8 node, D data)
    {
        return visitNull(node, data);
    }
    @Override
    public R visitScript(ScriptNode8 node, D data)
    {
        return visitContainer(node, data);
    }
    /**
     * Overriding this one method covers plain blocks, buttons, paragraphs and footers at once.
     */
    @Override
    public R visitBlock(BlockNode node, D data)
    {
        return visitNull(node, data);
    }
    @Override
    public R visitParagraph(ParagraphNode8 node, D data)
    {
        return visitBlock(node, data);
    }
    @Override
    public R visitHeading(HeadingNode8 node, D data)
    {
        return visitNull(node, data);
    }
    /**
     * Script and image nodes delegate here. By default this falls through to visitNull.
     */
    public R visitContainer(ContainerNode7 node, D data)
    {
        return visitNull(node, data);
    }
    @Override
    public R visitFooter(FooterNode8 node, D data)
    {
        return visitBlock(node, data);
    }
    @Override
    public R visitModuleDescriptor(ModuleDescriptor9 node, D data)
    {
        return visitNull(node, data);
    }

    /**
     * This is a new method which is not part of NodeVisitor.  Use it in lieu
     * of individual <code>visit</code><i>blah</i> methods if you want a
     * single method to handle all cases you aren't interested in.
     *
     * @param node the node being visited
     * @param data optional data associated with this visitor.
     * @see NodeVisitor
     */
    public R visitNull(NodeBase8 node, D data)
    {
        return null;
    }
}
